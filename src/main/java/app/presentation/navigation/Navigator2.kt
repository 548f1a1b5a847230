/*
 * Declares the navigation operations a screen calls: starting activities with extras, animations
 * or request codes, and clearing or rebuilding the back stack. It also covers finishing with a
 * result and opening SMS, browser, dialer, Play services error and splash screens. Callers depend
 * only on this interface, and NavigatorImpl carries out every operation against one activity.
 */
package app.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import app.applink.AppLinkState
import app.imageloader.TextWrapper
import authenticator.OnboardingEntry
import authenticator.OnboardingStep

interface Navigator2 {

    /**
     * The empty companion object lets other code declare extension functions on
     * Navigator2.Companion.
     */
    companion object

    fun <T : AppCompatActivity> navigateTo(
        clazz: Class<T>,
        requestCode: Int? = null,
        @AnimRes animationIn: Int? = null,
        @AnimRes animationOut: Int? = null
    )

    fun navigateWithExtrasTo(
        newActivity: Class<out Activity>,
        extras: Bundle? = null,
        requestCode: Int? = null,
        @AnimRes animationIn: Int? = null,
        @AnimRes animationOut: Int? = null
    )

    fun goToJourneyActivityClearingBackStack(
        animated: Boolean = true,
        appLinkState: AppLinkState? = null
    )

    fun <T : AppCompatActivity> navigateWithExtrasAndFinish(
        clazz: Class<T>,
        extras: Bundle?
    )

    fun goBack()

    fun finishWithResult(
        key: String,
        data: Parcelable
    )

    fun <T : AppCompatActivity> navigateClearingTopBackStackTo(
        clazz: Class<T>,
        extras: Bundle? = null
    )

    /**
     * In NavigatorImpl the first pair becomes the bottom of the rebuilt task and the last pair is
     * shown. The calling activity is finished afterwards.
     */
    fun navigateWithBackStack(
        activities: List<Pair<Class<out Activity>, Bundle?>>
    )

    fun <T : AppCompatActivity> goToActivityClearingBackStack(
        clazz: Class<T>,
    )

    fun startAuthentication(
        firstStep: OnboardingStep,
        source: OnboardingEntry
    )

    fun navigateWithOptions(
        destination: Class<out Activity>,
        extras: Bundle?,
        options: Bundle?
    )

    /**
     * Only builds the intent and does not start it, so the caller decides how to launch it.
     */
    fun createIntent(
        newActivity: Class<out Activity>,
        extras: Bundle
    ): Intent

    /**
     * When string is null no extra is added, and the result intent carries only the result code.
     */
    fun finishWithSuccessfulResult(key: String? = null, string: String? = null)

    fun finishWithCancelResult(key: String? = null, string: String? = null)

    fun showPlayServicesError(errorCode: Int)

    fun resetActivity()

    fun sendSms(phoneNumber: String, body: TextWrapper)

    fun openExternalLink(url: String, finishingCurrentActivity: Boolean = false)

    fun openCallDialer(phoneNumber: String, finishingCurrentActivity: Boolean = false)

    fun goToSplash()
}
