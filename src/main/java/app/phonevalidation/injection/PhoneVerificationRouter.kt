/*
 * Carries out phone verification navigation inside one activity. Screens are swapped into the
 * container view through the activity's fragment manager. The flow ends through the activity
 * navigator with either a success result or a cancel result, each under a fixed key. Back
 * navigation pops the fragment back stack while it has entries and cancels the flow once it is
 * empty. The country picker is shown by tag and dismisses itself after passing the chosen item to
 * the caller.
 */
package app.phonevalidation.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.imageloader.showFragment
import app.presentation.navigation.Navigator2
import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import phoneverification.code.VerifySmsCodeFragment
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberFragment

internal class PhoneVerificationRouter(
    private val activity: FragmentActivity,
    private val activityNavigator: Navigator2
) : PhoneVerificationNavigator {

    /**
     * Read on every access rather than stored, so it always returns the activity's current
     * fragment manager.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * The fragment is passed as a factory lambda rather than an instance, so showFragment decides
     * when to create it.
     */
    override fun showNumber(countryCode: String, phoneNumber: String) {
        fragmentManager.showFragment(
            fragmentTag = VerifySmsCodeFragment::class.java.name,
            newLazyInstance = { createNumberFragment(countryCode, phoneNumber) },
            container = R.id.container
        )
    }

    /**
     * With initial true the screen is not added to the back stack, so a back press on that first
     * screen finds zero entries and goBack cancels the flow. With false it adds an entry that
     * goBack can pop.
     */
    override fun showCode(initial: Boolean) {
        fragmentManager.showFragment(
            fragmentTag = CydazaVerifyPhoneNumberFragment::class.java.name,
            addToBackStack = !initial,
            newLazyInstance = { createCodeFragment() },
            container = R.id.container
        )
    }

    /**
     * Example: with one entry on the stack, back returns to the previous screen; with zero
     * entries, the activity finishes with a user cancellation.
     */
    override fun goBack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        } else {
            cancel(CancellationReason.UserCanceled())
        }
    }

    /**
     * On success the activity finishes with the phone info as result data. On failure it finishes
     * with a cancel result carrying the exception's localized message.
     */
    override fun handleResult(verifiedPhoneNumberResult: Result<PhoneInfo>) {
        verifiedPhoneNumberResult.fold(
            onSuccess = { phoneInfo -> savePhoneInfo(phoneInfo) },
            onFailure = { saveFailure(it) }
        )
    }

    /**
     * Uses the cancellation key so the receiver can tell a user cancel from a failure, which is
     * sent as a cancel result under its own key.
     */
    override fun cancel(cancellationReason: CancellationReason) {
        activityNavigator.finishWithCancelResult(
            key = "CANCELLATION_CODE_KEY",
            string = cancellationReason.message
        )
    }

    /**
     * The listener is set before show, and on a selection it runs the caller's callback first and
     * only then dismisses the picker.
     */
    override fun showCountrySelection(mobileData: MobileData, selected: String?, onSelected: (CountryItem) -> Unit) {
        val fragment = PhonePrefixSelectorFragment().apply {
            setListener(
                object : PhonePrefixSelectorView.ItemListener {
                    override fun onItemSelected(item: CountryItem) {
                        onSelected(item)
                        dismiss()
                    }
                }
            )
        }
        fragment.show(fragmentManager, PhonePrefixSelectorFragment::class.java.name)
        // Hands over the mobile data and the currently selected code after show has been
        // requested.
        fragment.scheduleSelection(mobileData, selected)
    }

    /**
     * Failures also finish as a cancel result, told apart from cancellations only by their key.
     */
    private fun saveFailure(it: Throwable) {
        activityNavigator.finishWithCancelResult(
            key = "FAILURE_CODE_KEY",
            string = it.localizedMessage
        )
    }

    private fun savePhoneInfo(phoneInfo: PhoneInfo) {
        activityNavigator.finishWithResult(
            key = "PHONE_INFO_DATA_KEY",
            data = phoneInfo
        )
    }

    /**
     * Fragment factories used by the show methods: the number screen receives the country code and
     * phone number, and the code screen takes no arguments.
     */
    internal companion object {

        private fun createNumberFragment(countryCode: String, phoneNumber: String): Fragment {
            return VerifySmsCodeFragment.newInstance(countryCode, phoneNumber)
        }

        private fun createCodeFragment(): Fragment {
            return CydazaVerifyPhoneNumberFragment()
        }
    }
}
