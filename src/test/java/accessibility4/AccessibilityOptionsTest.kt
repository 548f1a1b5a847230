package accessibility4

import androidx.appcompat.app.AppCompatActivity
import app.cache.DatabaseHelper
import app.injection.SystemClock2
import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityPresentationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AuthStack.Companion.awaitMain
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry

/** Job 37 (ride preferences, accessibility): an accessibility option switched on is kept on for the rider. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityOptionsTest {

    private val rider = RiderOnStub.signUp()
    private val m = AccessibilityModule()
    private val clock = SystemClock2()
    private val resource = m.provideAccessibilityResource(
        m.provideAccessibilityOptionsRepository(
            m.provideDatabaseCacheDataSource(DatabaseHelper(RuntimeEnvironment.getApplication(), "accessibility-test.db"),
                m.providesAccessibilityOptionSerializer(), clock),
            m.provideMemoryCacheDataSource(clock)),
        m.provideAccessibilityRemoteDataSource(m.provideAccessibilityApi(rider.environment, rider.apiClient)),
    )

    /** The accessibility screen opened and its options loaded. */
    private fun openScreen(): AccessibilityPresenter {
        val p = AccessibilityPresentationModule()
        val presenter = p.provideAccessibilityViewModel(quietAnalytics,
            m.provideGetAccessibilityOptionsUseCase(InPlaceSchedulers, resource),
            m.providePostAccessibilityOptionUseCase(InPlaceSchedulers, resource),
            p.provideGetAccessibilityDeclarationUrlUseCase(rider.environment),
            p.provideAccessibilityNavigator(ViewStateRegistry(), NavigatorImpl(Robolectric.buildActivity(AppCompatActivity::class.java).get())),
        ) as AccessibilityPresenter
        presenter.onScreenViewed()
        awaitMain("options") { !presenter.currentState.isLoading }
        return presenter
    }

    @Test
    fun switchedOnOptionStaysOn() {
        val option = openScreen().currentState.accessibilityOptions.single()
        assertEquals("text_to_speech", option.key)
        assertFalse(option.enabled)

        openScreen().onOptionChanged(option.copy(enabled = true))

        // the screen saves it in the background; the rider's options, as the server now keeps them, have it on
        val saved = m.provideAccessibilityRemoteDataSource(m.provideAccessibilityApi(rider.environment, rider.apiClient))
        awaitMain("the option saved", seconds = 30) { saved.fetchOptions().blockingFirst().single().enabled }
    }
}
