package admin2

import app.cache.SharedDatabaseHelper
import app.di12.HostEnvironmentModule
import app.injection.ClockModule
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.cydaza.rider.injector.application.HostResourceModule
import factories.NetworkModule
import flavor.FlavorConfigImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.StubServer

/** Job 60 (hosts panel): a host added and selected in the panel is where a debug build's next start sends its requests. */
@RunWith(RobolectricTestRunner::class)
class HostsPanelTest {

    private val m = HostResourceModule()
    private val database = SharedDatabaseHelper(RuntimeEnvironment.getApplication(), "hosts-panel-test")
    private fun hostsManager() = m.provideHostRepository(
        m.provideHostCache(m.provideHostDiskCache(ClockModule().provideClock(), database, m.providesDataSerializer())),
        m.providePredefinedHostRepository())

    @Test
    fun selectedHostIsTheNextStartsServer() {
        val panel = hostsManager()
        val stub = Host("stub", StubServer.url, StubServer.url, "rider", "ws://127.0.0.1/socket", "rider", selected = false, isLocal = true)
        NetworkModule().service(panel, InPlaceSchedulers).saveHost(stub).blockingFirst()
        val hosts = NetworkModule().api(panel, InPlaceSchedulers).searchHosts(stub).blockingFirst()
        assertEquals(listOf("stub"), hosts.filter { it.selected }.map { it.name })

        val debugBuild = FlavorConfigImpl("alpha", "acmeride", "production", debug = true)
        val environment = HostEnvironmentModule().provideHostEnvironment(hostsManager(), debugBuild)

        assertEquals(StubServer.url, environment.serverApiUrl)
        assertEquals(StubServer.url, environment.serverPublicUrl)
    }
}
