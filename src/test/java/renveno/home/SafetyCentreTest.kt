package renveno.home

import analytics7.SafetyNavigator
import app.applink2.AppLinkRouter
import app.injection.SystemClock2
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.renveno.screen.injector.SafetyViewModelModule
import com.cydaza.rider.presentation.renveno.screen.injector.SyviDexInfoModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import syvidex.SyviDexItem
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry
import java.lang.reflect.Proxy

/** Job 45 (safety centre): the safety home lists settings, tools and the rider's country's articles; an article opens its page. */
@RunWith(RobolectricTestRunner::class)
class SafetyCentreTest {

    @Test
    fun safetyHomeListsTheCountrysArticlesAndOpensOne() {
        val rider = RiderOnStub.signUp()
        val m = SyviDexInfoModule()
        val resource = m.provideSyviDexInfoRepository(
            m.provideSyviDexInfoApi(m.provideSyviDexInfoApiDefinition(rider.apiClient, rider.environment)),
            m.provideSyviDexInfoCacheRepository(m.provideSyviDexInfoCache(SystemClock2())))
        val opened = mutableListOf<String>()
        val web = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlNavigator::class.java)) { _, method, args ->
            if (method.name == "openUrl") opened += args[1] as String; null } as UrlNavigator
        val navigator = SafetyNavigator(Robolectric.buildActivity(AppCompatActivity::class.java).get(),
            unused(), unused<AppLinkRouter>(), web, ViewStateRegistry())
        val home = SafetyViewModelModule().provideSafetyItemsViewModel(
            m.provideGetSafetyItemsUseCase(resource), quietAnalytics, navigator, InPlaceSchedulers) as SyviDexViewModel

        home.loadSafetyItems()

        val items = home.state.safetyItems.map { it as SyviDexItem.Item }
        assertEquals(listOf("safety_settings", "safety_tools", "emergency-es", "safety-tips"), items.map { it.itemId })
        assertEquals("Emergencies: 112", items[2].title)
        home.onItemSelected("emergency-es")
        assertEquals(listOf("https://www.112.es/"), opened)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}") } as T
}
