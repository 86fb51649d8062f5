package viewmodel

import configuration.loading.ProcessingTimeConfigurationViewModel

/**
 * The configuration screen's view model under the name the configuration fragment uses.
 */
typealias ConfigurationViewModel = ProcessingTimeConfigurationViewModel
