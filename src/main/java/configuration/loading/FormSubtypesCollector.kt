package configuration.loading

import com.zenlador.uscisprocessingtime.dto.DropDownData
import com.zenlador.uscisprocessingtime.dto.form.Form
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched
import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypesResponse
import kotlinx.coroutines.flow.FlowCollector

class FormSubtypesCollector(
    private val viewModel: ProcessingTimeConfigurationViewModel,
    private val form: Form
) : FlowCollector<Result<FormSubtypesResponse>> {
    override suspend fun emit(value: Result<FormSubtypesResponse>) {
        // A failed result or missing data leaves formSubtypes unchanged.
        val subtypes = value.getOrNull()?.data?.formTypes?.subtypes ?: return
        // An empty success publishes an empty list with index 0, as for forms and offices, so the
        // previous form's subtypes can no longer be chosen.
        if (subtypes.isEmpty()) {
            viewModel.formSubtypes.value = DropDownData(emptyList(), 0)
            return
        }
        val subtypesEnriched =
            subtypes.map { subtype ->
                FormSubtypeEnriched(
                    form.name,
                    subtype.formKey,
                    subtype.formType,
                    subtype.formTypeDescriptionEn?.replace("\n", ""),
                    subtype.formTypeDescriptionEs?.replace("\n", "")
                )
            }.sortedWith(FormSubtypeDescriptionComparator())

        // Preselect the subtype stored in the saved configuration, else the first one
        val formSubtype = viewModel.repository.load()?.let { config ->
            subtypesEnriched.firstOrNull { it.formKey == config.formSubtypeKey }
        } ?: subtypesEnriched[0]

        // indexOf gives the first equal element; the guard falls back to 0 if none is found.
        viewModel.formSubtypes.value =
            DropDownData(
                subtypesEnriched,
                subtypesEnriched.indexOf(formSubtype).let { if (it in subtypesEnriched.indices) it else 0 }
            )
    }
}
