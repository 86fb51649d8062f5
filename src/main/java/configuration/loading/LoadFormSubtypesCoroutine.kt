/*
 * Collects the repository's subtype flow for a form into the view model.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.form.Form

suspend fun ProcessingTimeConfigurationViewModel.loadFormSubtypes(form: Form) {
    repository.getFormSubtypes(form)
        .collect(FormSubtypesCollector(this, form))
}
