/*
 * Carries out onboarding navigation from a single activity. Screen switches swap fragments inside
 * its container, while permission and payment steps start other activities. Before each of those
 * activity launches, a view state is saved into the sink, keyed by the target route's class. The
 * save comes first, so the state is stored before the new activity starts. Going back pops the
 * fragment back stack, or finishes the activity once at most one entry remains.
 */
package onboarding2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.accessibility2.NewUserOnboardingAccessibilityFragment
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.imageloader.showFragment
import app.evbetec.NewUserOnboardingPaymentFragment
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateSink
import com.cydaza.rider.R
import com.cydaza.rider.permission.PermissionRequesterActivity
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionRequesterRouteState
import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import onboarding.welcome.NewUserOnboardingWelcomeFragment
import payment7.PaymentMethodOption

class OnboardingNavigatorImpl(
    private val activity: NewUserOnboardingActivity,
    private val viewStateSaver: ViewStateSink
) : OnboardingNavigator {

    override fun launchDefaultActivity() {
        createActivityStarter().resetActivity()
    }

    /**
     * The rationale is saved under PermissionRequesterRoute before PermissionRequesterActivity is
     * started; swapping the two calls would launch the activity before its state is stored.
     */
    override fun requestPermission(permission: BasePermissionRationale) {
        viewStateSaver.saveViewState(
            PermissionRequesterRoute::class, PermissionRequesterRouteState(permission)
        )
        createActivityStarter().navigateTo(PermissionRequesterActivity::class.java)
    }

    override fun showAccessibilityScreen() {
        // The fragment's class name is its tag, giving each screen one fixed tag. A constructor
        // reference is passed rather than a ready instance.
        fragmentManager.showFragment(
            fragmentTag = NewUserOnboardingAccessibilityFragment::class.java.name,
            newLazyInstance = ::createAccessibilityFragment,
            container = R.id.container
        )
    }

    override fun showWelcomeScreen() {
        fragmentManager.showFragment(
            fragmentTag = NewUserOnboardingWelcomeFragment::class.java.name,
            newLazyInstance = ::createWelcomeFragment,
            container = R.id.container
        )
    }

    override fun showPaymentMethodsScreen() {
        fragmentManager.showFragment(
            fragmentTag = NewUserOnboardingPaymentFragment::class.java.name,
            newLazyInstance = ::createPaymentMethodsFragment,
            container = R.id.container
        )
    }

    /**
     * The payment state marks the new-user onboarding entry point and the chosen option, with no
     * product id. It is saved under PaymentView before PaymentActivity is started.
     */
    override fun openPaymentWithOption(option: PaymentMethodOption) {
        viewStateSaver.saveViewState(PaymentView::class, PaymentViewState(
            source = PaymentMethodsEvent.EntryPoint.ONBOARDING_NEW_USERS,
            productId = null,
            paymentOption = option
        ))
        createActivityStarter().navigateTo(PaymentActivity::class.java)
    }

    override fun finish() {
        activity.finish()
    }

    override fun goBack() {
        // With two or more entries, back returns to the previous screen. With one or zero entries
        // it finishes the activity; for example, a count of 1 on the first screen closes
        // onboarding.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun createAccessibilityFragment(): Fragment = NewUserOnboardingAccessibilityFragment()

    private fun createPaymentMethodsFragment(): Fragment = NewUserOnboardingPaymentFragment()

    private fun createWelcomeFragment(): Fragment = NewUserOnboardingWelcomeFragment()

    /**
     * A new navigator wrapping the same activity is built on every call; none is kept between
     * calls.
     */
    private fun createActivityStarter(): Navigator2 = NavigatorImpl(activity)

    /**
     * The getter reads the activity's support fragment manager again on each access.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager
}
