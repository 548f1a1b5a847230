/*
 * Builds the host environment from HostEnvironmentModule, once for staging and once for
 * production. The hosts manager's only predefined host is marked selected, and the flavor config
 * is non-debug. Staging takes the picked host's API and public URLs. Production matches
 * Environment2's production API URL.
 */
package app.di12

import admin2.HostsManager
import admin2.PredefinedHostRepository
import app.cache.ReactiveCache
import app.environment2.Environment2
import app.environment2.EnvironmentName
import com.cydaza.rider.domain.admin.hostspanel.Host
import flavor.FlavorConfigImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 60 (hosts panel): a release build for staging talks to the host picked in the panel; a production one keeps
 * the server of the app's setting.
 */
class HostEnvironmentModuleTest {

    /**
     * The one predefined host, marked selected. Its distinct URLs show which source the
     * environment was read from.
     */
    private val picked = Host("picked", "https://api.picked.example", "https://picked.example", "rider",
        "wss://picked.example/socket", "", selected = true, isLocal = false)
    private val hosts = HostsManager(ReactiveCache(), object : PredefinedHostRepository {
        override fun getPredefinedHosts() = listOf(picked)
    })

    /**
     * Both tests use a non-debug build, so only the environment string differs between them.
     */
    private fun environmentOf(flavorEnvironment: String) =
        HostEnvironmentModule().provideHostEnvironment(hosts, FlavorConfigImpl("store", "acmeride", flavorEnvironment, debug = false))

    @Test
    fun aStagingBuildTalksToThePickedHost() {
        val environment = environmentOf("staging")

        assertEquals(EnvironmentName.STAGING, environment.name)
        assertEquals("https://api.picked.example", environment.serverApiUrl)
        assertEquals("https://picked.example", environment.serverPublicUrl)
    }

    @Test
    fun aProductionBuildKeepsTheSettingsServer() {
        val environment = environmentOf("production")

        assertEquals(EnvironmentName.PRODUCTION, environment.name)
        assertEquals(Environment2.of(EnvironmentName.PRODUCTION).serverApiUrl, environment.serverApiUrl)
    }
}
