/*
 * Builds the predefined hosts list from the environment enum: one Host per EnvironmentName in
 * declaration order, with API and public URLs, OAuth client id, socket URL and user agent copied
 * from that environment's Environment2.
 */
package app.debughosts

import admin2.PredefinedHostRepository
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host

/**
 * Seeds the hosts panel with one host per known environment, taken from [Environment2.of];
 * production starts selected.
 */
class DebugHostsProvider : PredefinedHostRepository {

    override fun getPredefinedHosts(): List<Host> =
        EnvironmentName.values().map { environmentName ->
            val environment = Environment2.of(environmentName)
            // For example PRODUCTION yields the host named "production" and is the only entry with
            // selected true; every entry has isLocal false.
            Host(
                name = environmentName.name.lowercase(),
                host = environment.serverApiUrl,
                publicURL = environment.serverPublicUrl,
                oAuthClientId = environment.oauthClientId,
                statesSocketUrl = environment.websocketUrl,
                userAgent = environment.appName,
                selected = environmentName == EnvironmentName.PRODUCTION,
                isLocal = false
            )
        }
}
