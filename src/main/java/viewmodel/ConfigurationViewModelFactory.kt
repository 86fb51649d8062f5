/*
 * Builds the processing-time configuration view model through the saved-state factory and hands it
 * the repository given at construction.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import configuration.loading.ProcessingTimeConfigurationViewModel
import repository.ProcessingTimeRepository

class ConfigurationViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val repository: ProcessingTimeRepository
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast is unchecked and modelClass, key and handle are not read, so callers must ask for
     * ProcessingTimeConfigurationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ProcessingTimeConfigurationViewModel(repository) as T
}
