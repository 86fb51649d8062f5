package app.cases2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

    /** Fetches the status of every active case; only the cases of formFilter are shown when it is set. */
    fun loadCases(formFilter: String?) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            UpdateCaseStatusesCoroutine(casesRepository.activeCases.first(), this@CasesViewModel, formFilter)(this)
        }
    }
}
