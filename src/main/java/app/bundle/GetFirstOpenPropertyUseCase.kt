package app.bundle

/**
 * The first-open check: the Condition that AppConfigurationModule provides.
 */
typealias GetFirstOpenPropertyUseCase = Condition
