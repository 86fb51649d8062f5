/*
 * Supplies the my-cases view model through the saved-state factory base, handing the same two
 * repositories from the constructor to each model it creates.
 */
package cases

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.cases.CasesViewModel
import repository.CaseDetailsRepository
import repository.CasesRepository

/**
 * Builds the my-cases tab's view model over its two repositories.
 */
class CasesFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val casesRepository: CasesRepository,
    private val caseDetailsRepository: CaseDetailsRepository
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Key, handle and modelClass go unused, so the model gets no saved state; the cast is
     * unchecked and holds only when CasesViewModel is the class requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        CasesViewModel(casesRepository, caseDetailsRepository) as T
}
