/*
 * Carries out Navigator2 and Navigator on behalf of one AppCompatActivity, which it holds weakly.
 * Each operation builds an Intent and either starts it, finishes the activity, or does both, and
 * optionally sets a result first. Two operations first write state for the screen they open.
 * startAuthentication saves an AuthenticatorViewState through the optional ViewStateWriter.
 * goToJourneyActivityClearingBackStack stores an AppLinkState through the optional AppLinkStore,
 * keyed by JourneyBaseActivity. When either store is null, that save is skipped and navigation
 * still happens.
 */
package app.presentation.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import app.applink.AppLinkState
import app.applink.AppLinkStore
import app.util.isNotNull
import app.util.toListOrNull
import viewstate.ViewStateWriter
import authenticator.AuthenticatorView
import authenticator.AuthenticatorViewState
import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.splash.SplashActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.utils.openAppSettings
import com.google.android.gms.common.GoogleApiAvailability
import app.imageloader.TextWrapper
import logging3.loggerOf
import navigation.Navigator
import java.lang.ref.WeakReference

class NavigatorImpl(
    activity: AppCompatActivity,
    private val appLinkStateSaver: AppLinkStore? = null,
    private val publicViewStateSaver: ViewStateWriter? = null,
) : Navigator2, Navigator {

    /**
     * A weak reference keeps the navigator from holding a destroyed activity in memory. Methods
     * that copy it into a local first return early once it is gone.
     */
    private val activityRef = WeakReference(activity)
    private val activity: AppCompatActivity?
        get() = activityRef.get()

    override fun finishWithResult(key: String, data: Parcelable) {
        val returnIntent = Intent()
        returnIntent.putExtras(bundleOf(key to data))
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * Adds an extra only when string is non-null. For example, ("k", "x") returns extra k = "x",
     * while ("k", null) returns an empty intent with the result code.
     */
    private fun setResultAndFinish(result: Int, key: String?, string: String?){
        val bundle = string?.let { Bundle().apply { putString(key,it) } }
        val returnIntent = Intent()
        bundle?.let{ returnIntent.putExtras(it) }
        activity?.setResult(result, returnIntent)
        activity?.finish()
    }

    private fun <T : AppCompatActivity> navigate(
        clazz: Class<T>,
        requestCode: Int? = null,
        options: Bundle? = null,
    ) {
        val intent = Intent(activity, clazz)
        // With a request code, the result comes back to the calling activity's onActivityResult
        // under that code.
        if (requestCode == null) {
            activity?.startActivity(intent, options)
        } else {
            activity?.startActivityForResult(intent, requestCode, options)
        }
    }

    override fun resetActivity() {
        activity?.openAppSettings()
    }

    override fun sendSms(phoneNumber: String, body: TextWrapper) {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        // This MIME type and the "address" and "sms_body" extras target the device's messaging
        // app. The body text is resolved against the application context.
        smsIntent.type = "vnd.android-dir/mms-sms"
        smsIntent.putExtra("address", phoneNumber)
        smsIntent.putExtra("sms_body", body.resolve(activity?.applicationContext))
        activity?.startActivity(smsIntent)
    }

    override fun <T : AppCompatActivity> navigateClearingTopBackStackTo(
        clazz: Class<T>,
        extras: Bundle?
    ) {
        val a = activity ?: return
        // CLEAR_TOP together with SINGLE_TOP brings an instance of clazz that is already in the
        // task to the front. Activities above it are removed, and that instance receives the
        // intent instead of a new one being created.
        val intent = Intent(a, clazz)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (extras != null) intent.putExtras(extras)
        a.startActivity(intent)
    }

    override fun finishWithCancelResult(key: String?, string: String?) {
        setResultAndFinish(Activity.RESULT_CANCELED, key, string)
    }

    override fun goBack() {
        activity?.finish()
    }

    override fun navigateWithBackStack(activities: List<Pair<Class<out Activity>, Bundle?>>) {
        val a = activity ?: return
        val taskBuilder = TaskStackBuilder.create(a)

        // A pair whose bundle is null becomes an intent with no extras. List order is stack order
        // from bottom to top.
        activities.forEach {
            val intent = Intent(a, it.first)
            if (it.second != null) {
                intent.putExtras(it.second!!)
            }
            taskBuilder.addNextIntent(intent)
        }

        // Flags on the bottom intent make the new stack replace the whole current task. An empty
        // list makes first() throw NoSuchElementException.
        val intent = taskBuilder.intents.first()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        taskBuilder.startActivities()

        a.finish()
    }

    override fun <T : AppCompatActivity> navigateTo(
        clazz: Class<T>,
        requestCode: Int?,
        @AnimRes animationIn: Int?,
        @AnimRes animationOut: Int?,
    ) {
        // Custom animations are used only when toListOrNull returns a list. Its first entry is the
        // enter animation and its second is the exit animation.
        val options = toListOrNull(animationIn, animationOut)?.let {
            ActivityOptions.makeCustomAnimation(activity, it[0], it[1])
        }
        navigate(clazz, requestCode, options?.toBundle())
    }

    override fun <T : AppCompatActivity> goToActivityClearingBackStack(clazz: Class<T>) {
        val a = activity ?: return
        val intent = Intent(a, clazz)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Finishing before starting still works because the finished activity remains a valid
        // context for startActivity. The flags then clear the rest of the task.
        a.finish()
        a.startActivity(intent)
    }

    override fun navigateWithExtrasTo(
        newActivity: Class<out Activity>,
        extras: Bundle?,
        requestCode: Int?,
        @AnimRes animationIn: Int?,
        @AnimRes animationOut: Int?,
    ) {
        val intent = Intent(activity, newActivity)
        if (extras != null) intent.putExtras(extras)
        val options = toListOrNull(animationIn, animationOut)?.let {
            ActivityOptions.makeCustomAnimation(activity, it[0], it[1])?.toBundle()
        }
        if (requestCode.isNotNull()) {
            activity?.startActivityForResult(intent, requestCode!!, options)
        } else {
            activity?.startActivity(intent, options)
        }
    }

    override fun finishWithSuccessfulResult(key: String?, string: String?) {
        setResultAndFinish(Activity.RESULT_OK, key, string)
    }

    override fun startAuthentication(firstStep: OnboardingStep, source: OnboardingEntry) {
        // The view state is written before the launch, keyed by AuthenticatorView. With no
        // publicViewStateSaver, nothing is saved.
        publicViewStateSaver?.saveViewState(
            AuthenticatorView::class,
            AuthenticatorViewState(firstStep, source, null)
        )
        navigate(AuthenticatorActivity::class.java)
    }

    override fun showPlayServicesError(errorCode: Int) {
        activity?.let {
            // Shows Google Play services' standard resolution dialog for errorCode, using request
            // code 1.
            GoogleApiAvailability.getInstance().showErrorDialogFragment(it, errorCode, 1)
        }
    }

    override fun createIntent(newActivity: Class<out Activity>, extras: Bundle): Intent {
        val intent = Intent(activity, newActivity)
        intent.putExtras(extras)
        return intent
    }

    override fun openExternalLink(url: String, finishingCurrentActivity: Boolean) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        // Failures from startActivity, such as no app handling the URL, are logged and not
        // rethrown. In that case the activity is not finished, because finish comes after the
        // start.
        try {
            activity?.startActivity(browserIntent)
            if (finishingCurrentActivity) {
                activity?.finish()
            }
        } catch (throwable: Throwable) {
            loggerOf(this).error(throwable, "Error opening external link: $url")
        }
    }

    override fun openCallDialer(phoneNumber: String, finishingCurrentActivity: Boolean) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        val browserIntent = Intent(Intent.ACTION_DIAL)
        browserIntent.data = Uri.parse("tel:$phoneNumber")
        activity?.startActivity(browserIntent)
        if (finishingCurrentActivity) {
            activity?.finish()
        }
    }

    override fun goToSplash() {
        // No clearing flags are set, so other activities already in the task stay below the splash
        // screen.
        val splashIntent = Intent(activity, SplashActivity::class.java)
        activity?.let {
            it.finish()
            it.startActivity(splashIntent)
        }
    }

    override fun navigateWithOptions(
        destination: Class<out Activity>,
        extras: Bundle?,
        options: Bundle?
    ) {
        val intent = Intent(activity, destination)
        if (extras != null) intent.putExtras(extras)
        activity?.startActivity(intent, options)
    }

    override fun goToJourneyActivityClearingBackStack(
        animated: Boolean,
        appLinkState: AppLinkState?
    ) {
        // The app link state is stored before the activity check, so it is saved even when the
        // activity is already gone and nothing is launched.
        appLinkState?.also { appLinkStateSaver?.store(JourneyBaseActivity::class, it) }
        val a = activity ?: return
        val intent = Intent(a, JourneyBaseActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        a.finish()
        a.startActivity(intent)
        if (!animated) {
            // Passing 0 for both animations right after startActivity suppresses the transition
            // animation.
            a.overridePendingTransition(0, 0)
        }
    }

    override fun <T : AppCompatActivity> navigateWithExtrasAndFinish(
        clazz: Class<T>,
        extras: Bundle?
    ) {
        // Starts clazz with no request code or animations, then finishes the current activity.
        navigateWithExtrasTo(clazz, extras)
        activity?.finish()
    }
}
