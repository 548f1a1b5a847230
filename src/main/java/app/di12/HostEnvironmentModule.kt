/*
 * Chooses the singleton Environment2: the build picks the production or staging default, and a
 * host selected in the hosts manager can replace its server, public, OAuth client and socket
 * values. As a singleton, the selection is read once, when the component first needs the
 * environment.
 */
package app.di12

import admin2.HostsManager
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import javax.inject.Singleton

@Module
open class HostEnvironmentModule {

    @Provides
    @Singleton
    open fun provideHostEnvironment(
        hostResource: HostsManager,
        appBuildResource: AppBuildResource
    ): Environment2 {
        // The default environment is named after the build's: production, or staging for any other.
        val environmentName = EnvironmentName.fromName(if (appBuildResource.isProduction()) "production" else "staging")
        val defaultEnvironment = Environment2.of(environmentName)

        // Debug builds and staging may point at a host selected in the hosts panel.
        return (if (appBuildResource.isDebugBuild() || defaultEnvironment.name == EnvironmentName.STAGING) {
            // With no selected host the let is skipped and the elvis returns the default; a
            // non-debug production build never reads the selection.
            hostResource.getSelectedHost()?.let { it.applyHostOverrides(defaultEnvironment) }
        } else null) ?: defaultEnvironment
    }

    /**
     * Name, app name, version and chat config stay those of the original environment.
     */
    fun Host.applyHostOverrides(originalEnvironment: Environment2): Environment2 {
        return Environment2(
            name = originalEnvironment.name,
            appName = originalEnvironment.appName,
            version = originalEnvironment.version,
            serverApiUrl = host,
            publicUrl = publicURL,
            oauthClientId = oAuthClientId,
            hermesUrl = statesSocketUrl,
            chatConfig = originalEnvironment.chatConfig,
        )
    }
}
