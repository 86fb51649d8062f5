/*
 * Collects the repository's office flow for a subtype into the view model.
 */
package configuration.loading

import com.zenlador.uscisprocessingtime.dto.subform.FormSubtypeEnriched

suspend fun ProcessingTimeConfigurationViewModel.loadOffices(formSubtype: FormSubtypeEnriched) {
    repository.getOffices(formSubtype).collect(OfficesCollector(this))
}
