package app.cases2

import android.util.Log
import com.zenlador.uscisprocessingtime.dto.cases.CaseCurrentStatus
import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import kotlinx.coroutines.flow.FlowCollector
import entity.CaseConfiguration
import org.joda.time.DateTime
import kotlin.concurrent.thread

class UpdateCaseStatusesCollector(
    val viewModel: CasesViewModel,
    val caseStatuses: MutableList<CaseStatus>,
    val formFilter: String?,
    val it: CaseConfiguration
) : FlowCollector<Result<CaseCurrentStatus?>> {

    override suspend fun emit(value: Result<CaseCurrentStatus?>) {
        val result = value
        // A failed lookup only posts an error, so that case is left out of the list.
        if (result.isFailure) {
            Log.e("USCIS_RESPONSE", result.exceptionOrNull().toString())
            viewModel.errorMessage.postValue("Can't load data about case ${it.caseNumber}")
        } else {
            // A successful but null status is skipped without any message.
            var it = result.getOrNull() ?: return
            val data = viewModel.caseHistoryRepository.caseHistoryDao.findHistoryByCaseNumber(it.caseNumber)
            if (it.form == null || it.form.isBlank()) {
                // A blank form takes the first non-blank form from stored history, or "" when
                // there is none.
                it = it.copy(form = data.map { it.formNumber }.filter { !it.isNullOrBlank() }.toSet().toList().getOrElse(0) { "" })
            }

            // An unparsable change date or a failed save is stored again with the current time
            try {
                viewModel.caseHistoryRepository.addStatus(it.caseNumber, it.form, DateTime.parse(it.changeDate, viewModel.dateFormatter), it.status)
            } catch (e: Exception) {
                viewModel.caseHistoryRepository.addStatus(it.caseNumber, it.form, DateTime(), it.status)
            }

            // The history is read again after addStatus, so it holds the status just recorded.
            val caseStatus = CaseStatus(it, viewModel.caseHistoryRepository.caseHistoryDao.findHistoryByCaseNumber(it.caseNumber))
            // The thread is not joined, so its work may finish after this emit returns.
            thread(
                block = CaseStatusRunnable(
                    it
                )
            )
            caseStatuses.add(caseStatus)
            // The filtered list is reposted after each case, so observers see it grow one case at
            // a time.
            if (formFilter != null) {
                viewModel.filteredCaseStatuses.postValue(caseStatuses.filter { it.caseCurrentStatus.form == formFilter }
                    .toList())
            } else {
                viewModel.filteredCaseStatuses.postValue(caseStatuses.toList())
            }
        }
    }
}
