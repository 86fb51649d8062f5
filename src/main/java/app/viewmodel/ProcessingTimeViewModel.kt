package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched
import kotlinx.coroutines.launch
import repository.ProcessingTimeRepository

/**
 * The processing times of the saved configuration. refreshStatus turns false when a refresh ends,
 * refreshResult carries the message of a failed one.
 */
class ProcessingTimeViewModel(private val repository: ProcessingTimeRepository) : ViewModel() {
    @JvmField
    val processingTimes = MutableLiveData<List<ProcessingTimeSubtypeEnriched>>()

    @JvmField
    val refreshStatus = MutableLiveData<Boolean>()

    @JvmField
    val refreshResult = MutableLiveData<String>()

    fun refresh() {
        viewModelScope.launch {
            repository.getProcessingTime().collect { result ->
                result.onSuccess { processingTimes.value = it }
                    .onFailure { refreshResult.value = it.message }
            }
            refreshStatus.value = false
        }
    }
}
