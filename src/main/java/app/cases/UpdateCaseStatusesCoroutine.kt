/*
 * Fetches the current status of each configured case in turn, with every collector sharing one
 * list. After all flows finish, that list replaces the view model's case statuses, the distinct
 * forms are posted, and loading is marked done.
 */
package app.cases

import com.zenlador.uscisprocessingtime.dto.cases.CaseStatus
import kotlinx.coroutines.CoroutineScope
import entity.CaseConfiguration

class UpdateCaseStatusesCoroutine(
    val caseConfigurations: List<CaseConfiguration>,
    val viewModel: CasesViewModel,
    val formFilter: String?
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val caseStatuses = arrayListOf<CaseStatus>()

        caseConfigurations.forEach {
            // collect suspends until each flow completes, so cases are handled one at a time in
            // configuration order.
            viewModel.caseStatusService.getCaseCurrentStatus(it.caseNumber)
                .collect(UpdateCaseStatusesCollector(viewModel, caseStatuses, formFilter, it))
        }
        viewModel.caseStatuses.clear()
        viewModel.caseStatuses.addAll(caseStatuses)
        // Null forms are dropped and duplicates removed, so "I-485", "I-130", "I-485" post as
        // "I-130", "I-485".
        viewModel.forms.postValue(caseStatuses.mapNotNull { it.caseCurrentStatus.form }.toSet().sorted())
        viewModel.isLoading.postValue(false)
    }
}
