package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.Job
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

    /** The form, subtype and office the database holds as latest, and those of the times shown. */
    private var latestConfiguration: List<String?>? = null
    private var shownConfiguration: List<String?>? = null
    private var fetching: Job? = null
    private var fetchAgain = false

    /**
     * Fetches the times of the saved configuration. A call while a fetch runs has that fetch start
     * over once done, as does a change of the configuration it read.
     */
    fun refresh() {
        fetchAgain = true
        if (fetching?.isActive == true) return
        fetching = viewModelScope.launch {
            do {
                fetchAgain = false
                // Nothing is fetched while no configuration is saved.
                val configuration = repository.load()
                val requested = configuration?.let { listOf(it.formName, it.formSubtypeKey, it.officeCode) }
                configuration?.let { repository.getProcessingTime(it) }?.collect { result ->
                    result.onSuccess { processingTimes.value = it; shownConfiguration = requested }
                        .onFailure { refreshResult.value = it.message }
                }
            } while (fetchAgain || latestConfiguration != null && latestConfiguration != requested)
            refreshStatus.value = false
        }
    }

    /** Takes the latest configuration as the database emits it; fetches, with the spinner, when its times are not shown. */
    fun follow(latest: ProcessingTimeConfiguration?) {
        latestConfiguration = latest?.let { listOf(it.form, it.subForm, it.office) }
        if (fetching?.isActive != true && latestConfiguration != null && latestConfiguration != shownConfiguration) {
            refreshStatus.value = true
            refresh()
        }
    }
}
