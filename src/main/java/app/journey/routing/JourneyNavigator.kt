/*
 * Turns journey-screen actions into screen launches and menu notifications. Activity launches go
 * through the optional navigator and do nothing when it is null. Menu open and close signals reach
 * every fragment in the fragment manager that implements EventSink. Payment starts use the
 * JourneyPaymentLauncher default implementations, and the overridden navigator and eventBus
 * properties hand that interface this class's navigator and sink.
 */
package app.journey.routing

import androidx.fragment.app.FragmentManager
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics3.EventSink
import app.analytics3.MainMenuFragment
import app.features.DevFeatureEnabledCheck
import app.journey7.JourneyPaymentLauncher
import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator2
import app.web.WebPageView
import app.web.WebViewState
import com.cydaza.movo.presentation.qrscan.QrScanActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.web.WebActivity
import tos.Section
import viewstate.ViewStateSink

class JourneyNavigator(
        private val activityNavigator: Navigator2?,
        private val fragmentManager: FragmentManager,
        private val viewStateSaver: ViewStateSink,
        private val getDevFeature: DevFeatureEnabledCheck
) : JourneyPaymentLauncher {

    override val navigator: Navigator2? get() = activityNavigator

    override val eventBus: ViewStateSink get() = viewStateSaver

    /**
     * This method and startPaymentWithAnimation only call the interface defaults, passing
     * paymentId unchanged, including null.
     */
    override fun startPayment(paymentId: String?) {
        super.startPayment(paymentId)
    }

    override fun startPaymentWithAnimation(paymentId: String?) {
        super.startPaymentWithAnimation(paymentId)
    }

    /**
     * Closing calls reset and opening calls flush on each EventSink fragment.
     */
    fun notifyMenuClosed() = notifyMenuFragments(EventSink::reset)

    fun notifyMenuOpened() = notifyMenuFragments(EventSink::flush)

    /**
     * Calls eventFunction on each fragment the manager currently lists that implements EventSink.
     * Other fragments are skipped, and an empty list does nothing.
     */
    fun notifyMenuFragments(eventFunction: (EventSink) -> Unit) {
        fragmentManager.fragments
                .filterIsInstance<EventSink>()
                .forEach { eventFunction(it) }
    }

    /**
     * Alias that forwards to openLoyaltyCurrentLevel.
     */
    fun openLoyaltyLevel() = openLoyaltyCurrentLevel()

    fun openLoyaltyCurrentLevel() {
        // Passes HOME as the loyalty source in the bundle.
        navigator?.navigateWithExtrasTo(
            LoyaltyCurrentLevelActivity::class.java,
            LoyaltyCurrentLevelActivity.createBundle(LoyaltyAnalyticsEvent.LoyaltySource.HOME)
        )
    }

    fun openRalroLor(serviceType: Section, source: TrackingEvent, code:Int?) {
        val bundle = RalroLorActivity.createBundle(serviceType, source)
        // code is forwarded to the navigator as given, and may be null.
        navigator?.navigateWithExtrasTo(RalroLorActivity::class.java, bundle, code)
    }

    fun registerMenuStateCallback(menuStateCallback: EventSink) {
        // Shows the main menu on this screen's fragment manager, reporting to the menu state callback.
        MainMenuFragment.show(fragmentManager, menuStateCallback)
    }

    fun openQrScan() {
        navigator?.navigateTo(QrScanActivity::class.java)
    }

    /**
     * authenticated defaults to true, and the second WebViewState argument is always null.
     */
    fun openWebPage(url: String, authenticated: Boolean = true) {
        val webViewState = WebViewState(url, null, authenticated)
        // The state is saved under the WebPageView class key before WebActivity is launched. It is
        // saved even when navigator is null and no launch follows.
        eventBus.saveViewState(WebPageView::class, webViewState)
        navigator?.navigateTo(WebActivity::class.java)
    }
}
