/*
 * Handles each result from a case status flow: a failure is logged and posted as an error message,
 * and a success is saved to the case history. The status is then paired with the re-read history
 * and added to a list that the calling coroutine shares across all cases. The list, filtered by
 * form if a filter is set, is posted to the view model.
 */
package app.cases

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
    val caseConfiguration: CaseConfiguration
) : FlowCollector<Result<CaseCurrentStatus?>> {

    override suspend fun emit(value: Result<CaseCurrentStatus?>) {
        if (value.isFailure) {
            Log.e("USCIS_RESPONSE", value.exceptionOrNull().toString())
            viewModel.errorMessage.postValue("Can't load data about case ${caseConfiguration.caseNumber}")
        } else {
            // A successful result that holds null ends the call here, so nothing is recorded or
            // posted.
            var status = value.getOrNull() ?: return
            val history = viewModel.caseHistoryRepository.caseHistoryDao.findHistoryByCaseNumber(status.caseNumber)
            if (status.form == null || status.form.isBlank()) {
                // When the status has no form, the first non-blank form number in the history is
                // used, keeping history order; for example, forms null, "I-485", "I-130" give
                // "I-485". An empty history gives "".
                status = status.copy(form = history.map { it.formNumber }.filter { !it.isNullOrBlank() }.toSet().toList().getOrElse(0) { "" })
            }

            // An unparsable change date or a failed save is stored again with the current time
            try {
                viewModel.caseHistoryRepository.addStatus(status.caseNumber, status.form, DateTime.parse(status.changeDate, viewModel.dateFormatter), status.status)
            } catch (e: Exception) {
                viewModel.caseHistoryRepository.addStatus(status.caseNumber, status.form, DateTime(), status.status)
            }

            // The history is read again after addStatus, so it holds the status just recorded.
            val caseStatus = CaseStatus(status, viewModel.caseHistoryRepository.caseHistoryDao.findHistoryByCaseNumber(status.caseNumber))
            // Runs in a separate thread, so emit does not wait for it to finish.
            thread(
                block = CaseStatusRunnable(
                    status
                )
            )
            caseStatuses.add(caseStatus)
            // caseStatuses keeps growing across every case collected so far, so each post holds
            // all of them, not just this one.
            if (formFilter != null) {
                viewModel.filteredCaseStatuses.postValue(caseStatuses.filter { it.caseCurrentStatus.form == formFilter }
                    .toList())
            } else {
                viewModel.filteredCaseStatuses.postValue(caseStatuses.toList())
            }
        }
    }
}
