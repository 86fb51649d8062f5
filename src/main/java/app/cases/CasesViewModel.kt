package app.cases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import entity.CaseConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melrolor.MelroLorService
import melrolor.MelroLorServiceImpl
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import repository.CaseDetailsRepository
import repository.CasesRepository
import java.util.Locale

/**
 * The my-cases tab's state: the status of each configured case, the ones the form filter lets
 * through, the forms of the loaded cases, whether a load runs, and the last error message.
 */
class CasesViewModel(
    @JvmField val casesRepository: CasesRepository,
    @JvmField val caseHistoryRepository: CaseDetailsRepository,
    @JvmField val caseStatusService: MelroLorService = MelroLorServiceImpl()
) : ViewModel() {

    @JvmField
    val caseStatuses: MutableList<CaseStatus> = ArrayList()

    @JvmField
    val filteredCaseStatuses = MutableLiveData<List<CaseStatus>>()

    @JvmField
    val forms = MutableLiveData<List<String>>()

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** Reads the service's change dates, such as "January 5, 2021". */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MMMM d, yyyy").withLocale(Locale.US)

    /** The case numbers the database listed last, and those of the last load started. */
    private var activeCaseNumbers: List<String>? = null
    private var loadedCaseNumbers: List<String>? = null
    private var loadJob: Job? = null
    private var loadAgain = false

    /**
     * Fetches the status of every active case; only the cases of formFilter are shown when it is
     * set. A call while a load runs has that load start over once done, as does a change of the
     * case list it read.
     */
    fun loadCases(formFilter: String?) {
        loadAgain = true
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            do {
                loadAgain = false
                isLoading.value = true
                val cases = casesRepository.activeCases.first()
                loadedCaseNumbers = cases.map { it.caseNumber }
                withContext(Dispatchers.IO) { UpdateCaseStatusesCoroutine(cases, this@CasesViewModel, formFilter)(this) }
            } while (loadAgain || activeCaseNumbers != null && activeCaseNumbers != loadedCaseNumbers)
        }
    }

    /** Takes the active cases as the database lists them; loads them when they differ from those loaded. */
    fun followCases(cases: List<CaseConfiguration>, formFilter: String?) {
        activeCaseNumbers = cases.map { it.caseNumber }
        if (loadJob?.isActive != true && activeCaseNumbers != loadedCaseNumbers) loadCases(formFilter)
    }
}
