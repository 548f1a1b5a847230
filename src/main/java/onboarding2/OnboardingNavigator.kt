/*
 * Navigation contract for the onboarding flow. The view model calls it to switch screens and to
 * step back, and the other methods cover requesting permissions, opening payment, leaving the flow
 * or launching the default activity.
 */
package onboarding2

import com.cydaza.rider.permission.BasePermissionRationale
import payment7.PaymentMethodOption

interface OnboardingNavigator {

    fun launchDefaultActivity()

    fun requestPermission(permission: BasePermissionRationale)

    fun showAccessibilityScreen()

    fun showWelcomeScreen()

    fun showPaymentMethodsScreen()

    fun openPaymentWithOption(option: PaymentMethodOption)

    fun finish()

    fun goBack()
}
