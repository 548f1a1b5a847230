/*
 * Drives screen changes for the verification activity: it swaps the flow's fragments inside
 * R.id.container, opens the payment activity and ends the activity with a result. Fragments that
 * are created without arguments get their input through viewStateSaver, so each such method saves
 * the view state before showing the fragment. The result path writes the LanneVikResult to
 * resultStateSaver under LanneVikResultKey and only then finishes the activity.
 */
package app.solrador

import androidx.fragment.app.FragmentManager
import app.imageloader.showFragment
import app.presentation.navigation.Navigator2
import app.state2.StateWriter
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import com.cydaza.rider.R
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.lannevik.LanneVikActivity
import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import selfie.LanneVikFailedFragment
import selfie.LanneVikFailedView
import selfie.LanneVikFailedViewState
import lannevik.LanneVikWelcomeFragment
import lannevik.LanneVikWelcomeView
import lannevik.LanneVikWelcomeViewState
import lannevik.success.LanneVikSuccessFragment
import lannevik.upload.LanneVikUploadFragment
import viewstate.ViewStateSink

class LanneVikNavigator(
    private val activity: LanneVikActivity,
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
    private val resultStateSaver: StateWriter
) {
    /**
     * Read from the activity on every access rather than cached in a field.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Saves the payment screen's state first and then navigates; a null productId is passed
     * through as is.
     */
    fun openPayment(productId: String?) {
        viewStateSaver.saveViewState(
            PaymentView::class,
            PaymentViewState(
                source = PaymentMethodsEvent.EntryPoint.JOURNEY_PRECHECK,
                productId = productId,
                shouldJumpToAddPaymentMethodDirectly = true,
                shouldTrackProfileVerificationEvent = true
            )
        )
        activityNavigator.navigateTo(
            clazz = PaymentActivity::class.java,
            animationIn = R.anim.push_slide_in_vertical,
            animationOut = R.anim.no_animation
        )
    }

    /**
     * Shows LanneVikFailedFragment after saving its view state with the given arguments, which may
     * be null.
     */
    fun showLanneVik(arguments: LanneVikArguments?) {
        viewStateSaver.saveViewState(
            LanneVikFailedView::class,
            LanneVikFailedViewState(arguments = arguments)
        )
        // The tag is the fragment's class name, so each screen type always uses one fixed tag.
        fragmentManager.showFragment(
            fragmentTag = LanneVikFailedFragment::class.java.name,
            newLazyInstance = { LanneVikFailedFragment.create() },
            container = R.id.container
        )
    }

    /**
     * Unlike showLanneVik and showResultScreen, this saves no view state before showing the
     * success fragment.
     */
    fun showSecondStep() {
        fragmentManager.showFragment(
            fragmentTag = LanneVikSuccessFragment::class.java.name,
            newLazyInstance = { LanneVikSuccessFragment.newInstance() },
            container = R.id.container
        )
    }

    /**
     * Shows the upload fragment without saving any view state, so it gets no arguments from this
     * class.
     */
    fun showThirdStep() {
        fragmentManager.showFragment(
            fragmentTag = LanneVikUploadFragment::class.java.name,
            newLazyInstance = { LanneVikUploadFragment.create() },
            container = R.id.container
        )
    }

    /**
     * As with showLanneVik, the state is saved first because newInstance receives no
     * arguments.
     */
    fun showResultScreen(arguments: LanneVikArguments?) {
        viewStateSaver.saveViewState(
            LanneVikWelcomeView::class,
            LanneVikWelcomeViewState(arguments = arguments)
        )
        fragmentManager.showFragment(
            fragmentTag = LanneVikWelcomeFragment::class.java.name,
            newLazyInstance = { LanneVikWelcomeFragment.create() },
            container = R.id.container
        )
    }

    /**
     * Hands back navigation to Navigator2 and stores no result.
     */
    fun goBack() {
        activityNavigator.goBack()
    }

    /**
     * The result is stored before finish() is called, so it is written before the activity closes.
     */
    fun finishWithResult(result: LanneVikResult) {
        resultStateSaver.putState(LanneVikResultKey::class, result)
        activity.finish()
    }
}
