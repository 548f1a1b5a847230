/*
 * Implements AppConfiguration by passing every call unchanged to the injected
 * AppConfigurationRepository, keeping no state or logic of its own.
 */
package app.configuration

class AppConfigurationWrapper(
    val appConfigurationRepository: AppConfigurationRepository
) : AppConfiguration {

    /**
     * Holds no cached value, so each query reads whatever the repository currently reports.
     */
    override fun isConfigured(): Boolean{
        return appConfigurationRepository.isConfigured()
    }

    override fun clearConfiguration() {
        appConfigurationRepository.clearConfiguration()
    }

    override fun setAppVersion(appVersion: String) {
        appConfigurationRepository.setAppVersion(appVersion)
    }

    override fun setHasRunBefore(hasRunBefore: Boolean) {
        appConfigurationRepository.setHasRunBefore(hasRunBefore)
    }

    override fun hasRunBefore(): Boolean {
        return appConfigurationRepository.hasRunBefore()
    }
}
