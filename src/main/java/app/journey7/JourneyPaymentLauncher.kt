/*
 * Opens the payment screen for the journey order entry point. Each method first saves a
 * PaymentViewState under PaymentView on the event bus and only then navigates, so the state is
 * stored before the screen is requested.
 */
package app.journey7

import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.presentation.navigation.Navigator2
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.PaymentActivity
import viewstate.ViewStateSink

interface JourneyPaymentLauncher {

    val navigator: Navigator2?
    val eventBus: ViewStateSink

    fun startPayment(productId: String?) {
        eventBus.saveViewState(
            PaymentView::class,
            PaymentViewState(
                PaymentMethodsEvent.EntryPoint.JOURNEY_ORDER,
                productId
            )
        )
        // When navigator is null, the view state is still saved but no screen opens.
        navigator?.navigateTo(PaymentActivity::class.java)
    }

    fun startPaymentWithAnimation(productId: String?) {
        // Works like startPayment, but also asks for the profile verification event to be tracked
        // and slides the screen in vertically over a still background.
        eventBus.saveViewState(
            PaymentView::class,
            PaymentViewState(
                PaymentMethodsEvent.EntryPoint.JOURNEY_ORDER,
                productId,
                shouldTrackProfileVerificationEvent = true
            )
        )
        navigator?.navigateTo(
            PaymentActivity::class.java,
            animationIn = R.anim.push_slide_in_vertical,
            animationOut = R.anim.no_animation
        )
    }
}
