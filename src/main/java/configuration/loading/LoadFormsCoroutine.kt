/*
 * Collects the repository's forms flow into the view model.
 */
package configuration.loading

suspend fun ProcessingTimeConfigurationViewModel.loadForms() {
    repository.getForms()
        .collect(FormsCollector(this))
}
