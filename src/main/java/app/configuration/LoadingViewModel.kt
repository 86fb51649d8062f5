package app.configuration

import configuration.loading.ProcessingTimeConfigurationViewModel

/**
 * The configuration screen's view model under the name the subtype observer uses.
 */
typealias LoadingViewModel = ProcessingTimeConfigurationViewModel
