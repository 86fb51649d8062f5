/*
 * Turns each forms result from the repository into drop-down data on the view model. Forms are
 * sorted by name, and the form named in the saved configuration is preselected, or else the first.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.form.FormResponse
import kotlinx.coroutines.flow.FlowCollector

class FormsCollector(
    private val viewModel: ProcessingTimeConfigurationViewModel
) : FlowCollector<Result<FormResponse>> {

    override suspend fun emit(value: Result<FormResponse>) {
        // A failure or a null at any level publishes nothing, so the earlier list stays.
        val forms = value.getOrNull()?.data?.forms?.forms ?: return
        val sortedForms = forms.sortedWith(FormNameComparator()).toList()

        // An empty success still replaces the list, with index 0.
        if (sortedForms.isEmpty()) {
            viewModel.forms.value = DropDownData(emptyList(), 0)
            return
        }

        // Preselect the form stored in the saved configuration, else the first one
        val form =
            viewModel.repository.load()?.let { config ->
                sortedForms.firstOrNull { it.name == config.formName }
            } ?: sortedForms[0]

        viewModel.forms.value = DropDownData(
            sortedForms,
            sortedForms.indexOf(form).let { if (it in sortedForms.indices) it else 0 }
        )
    }
}
