/*
 * Turns each offices result from the repository into drop-down data on the view model. Offices are
 * sorted by description, and the one whose code matches the saved configuration is preselected, or
 * else the first.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.office.OfficesResponse
import kotlinx.coroutines.flow.FlowCollector

class OfficesCollector(
    private val viewModel: ProcessingTimeConfigurationViewModel
) : FlowCollector<Result<OfficesResponse>> {
    override suspend fun emit(value: Result<OfficesResponse>) {
        // A failure or a null at any level publishes nothing, so the earlier list stays.
        val offices = value.getOrNull()?.data?.formOffices?.offices ?: return
        val sortedOffices = offices.sortedWith(OfficeDescriptionComparator()).toList()

        // An empty success still replaces the list, with index 0.
        if (sortedOffices.isEmpty()) {
            viewModel.offices.value = DropDownData(emptyList(), 0)
            return
        }

        // Preselect the office stored in the saved configuration, else the first one
        val office =
            viewModel.repository.load()?.let { config ->
                sortedOffices.firstOrNull { it.code == config.officeCode }
            } ?: sortedOffices[0]

        viewModel.offices.value = DropDownData(
            sortedOffices,
            sortedOffices.indexOf(office).let { if (it in sortedOffices.indices) it else 0 }
        )
    }
}
