/*
 * Drives the onboarding and authentication screens by swapping fragments in one container through
 * a FragmentManager. Most coordinator calls go through showFragment. It skips a fragment already
 * on top of the back stack, reuses one found by its tag, or builds one from a companion factory.
 * It then pushes that fragment under the tag as the primary navigation fragment. If the previous
 * primary fragment supplies shared elements, it gets a fade exit and the new fragment a move enter
 * transition; otherwise slide animations run. showStep instead places a first fragment with no
 * back stack entry, and phone number updates are handed to the AuthNavigator.
 */
package authenticator

import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import auth2.AccountType
import auth2.Credential2
import auth2.Flow2
import authenticator.form.AuthenticatorFormFragment
import app.authenticator.password.AuthenticatorPasswordFragment
import app.account.recovery.PasswordRecoveryEmailFragment
import app.authenticator3.AuthFlow
import app.authenticator3.FlowFragment
import ixtavex.CydazaIxtaVexFragment as IxtaVexFragment
import app.bottomsheet.BottomSheetDialogConfiguration
import com.cydaza.rider.R
import extensions.isNotNull
import passwordrecovery.PasswordRecoveryCodeFragment
import app.authenticator4.PhoneAuthFragment
import app.authenticator.PhoneSocialAuthFragment
import app.resetpassword.ResetPasswordFragment
import signin.AuthenticatorEmailCodeFragment
import signup.SignupFragment
import app.imageloader.popFirstBackStackEntry
import authenticator.verificationcode.AuthenticatorVerificationCodeFragment
import app.dialogs.VerticalBottomSheetDialog

class FragmentFlowNavigator(
    private val fragmentManager: FragmentManager,
    private val finishFlowNavigator: AuthNavigator
) : OnboardingCoordinator {

    override fun showWelcome() {
        showFragment(PhoneAuthFragment::class.java.name) { createMobileFragment() }
    }

    /**
     * The fragment is built before setPrimaryFragment checks anything, so the instance is
     * discarded when a primary fragment is already set.
     */
    override fun showStep(firstStep: OnboardingStep) {
        val fragment = when (firstStep) {
            OnboardingStep.WELCOME_VIEW -> IxtaVexFragment()
            OnboardingStep.MOBILE_FLOW -> createMobileFragment()
            OnboardingStep.CORPORATE_FLOW -> createCorporateFragment()
        }
        setPrimaryFragment(fragment)
    }

    override fun startFlow(flow: AuthFlow) {
        showFragment(FlowFragment::class.java.name) { createFlowFragment(flow) }
    }

    override fun showSignup() {
        showFragment(ResetPasswordFragment::class.java.name) { createVerificationFragment() }
    }

    override fun showLogin() {
        showFragment(AuthenticatorEmailCodeFragment::class.java.name) { createPhoneFragment() }
    }

    /**
     * A null configuration shows a default dialog; either way the dialog is shown under one fixed
     * tag.
     */
    override fun showConfiguration(configuration: BottomSheetDialogConfiguration?) {
        (configuration?.let { VerticalBottomSheetDialog(it) } ?: VerticalBottomSheetDialog())
            .show(fragmentManager, "InvalidLoginMethodDialog")
    }

    override fun showUpdatePhoneNumber(countryCode: String, phoneNumber: String) {
        // Leaves the fragment stack untouched and hands the country code and number to the
        // AuthNavigator.
        finishFlowNavigator.openUpdatePhoneNumber(countryCode, phoneNumber)
    }

    override fun showCredential(credential: Credential2) {
        // Appending the credential name gives each credential its own tag. Switching credential
        // therefore pushes a new entry, while repeating the same credential is skipped as the top
        // of the back stack.
        showFragment(AuthenticatorFormFragment::class.java.name + "-" + credential.name) { createCorporateFragment() }
    }

    override fun showRecoveryEmail() {
        showFragment(PasswordRecoveryEmailFragment::class.java.name) { PasswordRecoveryEmailFragment() }
    }

    override fun showCodeInput() {
        showFragment(PhoneSocialAuthFragment::class.java.name) { createTermsFragment() }
    }

    override fun showError() {
        showFragment(AuthenticatorVerificationCodeFragment::class.java.name) { createLoginFragment() }
    }

    override fun startVerification(flow: Flow2, userType: AccountType) {
        showFragment(SignupFragment::class.java.name) { createSignupFragment(flow, userType) }
    }

    override fun finish() {
        showFragment(PasswordRecoveryCodeFragment::class.java.name) { createPaymentFragment() }
    }

    override fun resumeVerification(flow: Flow2, userType: AccountType) {
        showFragment(AuthenticatorPasswordFragment::class.java.name) { createUserTypeFragment(flow, userType) }
    }

    /**
     * newLazyInstance runs only when no fragment carries the tag yet, so an existing instance and
     * its state are reused.
     */
    fun showFragment(fragmentTag: String, newLazyInstance: () -> Fragment) {
        if (isTopOfBackStack(fragmentTag)) return

        // This is the fragment made primary by the last showFragment or setPrimaryFragment commit,
        // so it is the screen being left.
        val previousFragment = fragmentManager.primaryNavigationFragment
        val optionalSharedElementFragment = previousFragment as? ProvideUserFactory
        // sharedElements is non-null only when that fragment exists and implements
        // ProvideUserFactory, which is why previousFragment!! below cannot fail.
        val sharedElements = optionalSharedElementFragment?.sharedElements()

        val fragment = if (isFragmentPresent(fragmentTag)) {
            fragmentManager.findFragmentByTag(fragmentTag)!!
        } else {
            newLazyInstance()
        }

        var exitTransition: Transition? = null
        if (sharedElements != null) {
            exitTransition = Fade()
            // The duration comes from an integer resource, read through the outgoing fragment's
            // resources.
            exitTransition.duration = previousFragment!!.resources.getInteger(R.integer.signup_transition_animation_duration).toLong()
            exitTransition.interpolator = DecelerateInterpolator()
            previousFragment.exitTransition = exitTransition
        }

        var enterTransition: Transition? = null
        if (sharedElements != null) {
            // Without a context, enterTransition stays null and the new fragment gets a null
            // shared-element enter transition.
            previousFragment?.context?.let {
                enterTransition = TransitionInflater.from(it)
                    .inflateTransition(android.R.transition.move)
                    ?.also { transition -> transition.interpolator = DecelerateInterpolator() }
            }
            fragment.sharedElementEnterTransition = enterTransition
        }

        // The back stack entry is named with the tag, which is what isTopOfBackStack compares
        // against. An empty sharedElements list adds no shared elements and also skips the slide
        // animations, because only null selects them.
        fragmentManager.beginTransaction().addToBackStack(fragmentTag).apply {
            if (sharedElements != null) {
                for (sharedElement in sharedElements) {
                    addSharedElement(sharedElement.view(), sharedElement.transitionName())
                }
            } else {
                setCustomAnimations(
                    R.anim.push_slide_in,
                    R.anim.push_slide_out,
                    R.anim.pop_slide_in,
                    R.anim.pop_slide_out
                )
            }
            // Replacing with the tag lets findFragmentByTag find this instance on later calls.
            // Making it primary lets the next call read it as the previous fragment.
            replace(R.id.container, fragment, fragmentTag)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        }
    }

    fun isFragmentPresent(instanceName: String): Boolean {
        return fragmentManager.findFragmentByTag(instanceName).isNotNull()
    }

    /**
     * Compares only the newest entry: with three entries index 2 is checked, and an empty back
     * stack returns false.
     */
    fun isTopOfBackStack(instanceName: String): Boolean {
        return if (fragmentManager.backStackEntryCount > 0) {
            val indexTop = fragmentManager.backStackEntryCount - 1
            fragmentManager.getBackStackEntryAt(indexTop).name == instanceName
        } else {
            false
        }
    }

    fun setPrimaryFragment(fragment: Fragment) {
        // Does nothing once any primary fragment exists, so it only takes effect before one is
        // set.
        if (fragmentManager.primaryNavigationFragment != null) return
        fragmentManager.popFirstBackStackEntry()
        // Unlike showFragment, this commit has no tag and no back stack entry, so
        // isFragmentPresent and isTopOfBackStack never match this fragment.
        fragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(fragment)
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * Each factory returns a new instance on every call; showFragment calls them only when its tag
     * is not found.
     */
    companion object {

        fun createLoginFragment(): Fragment {
            return AuthenticatorVerificationCodeFragment()
        }

        fun createSignupFragment(flow: Flow2, userType: AccountType): Fragment {
            return SignupFragment.newInstance(
                flow = flow,
                accountType = userType
            )
        }

        fun createCorporateFragment(): Fragment {
            return AuthenticatorFormFragment()
        }

        fun createFlowFragment(flow: AuthFlow): Fragment {
            return FlowFragment.newInstance(flow = flow)
        }

        fun createPaymentFragment(): Fragment {
            return PasswordRecoveryCodeFragment()
        }

        fun createPhoneFragment(): Fragment {
            return PasswordRecoveryCodeFragment()
        }

        fun createVerificationFragment(): Fragment {
            return ResetPasswordFragment()
        }

        fun createUserTypeFragment(flow: Flow2, userType: AccountType): Fragment {
            return AuthenticatorPasswordFragment.Companion.newInstance(
                flow = flow,
                userType = userType
            )
        }

        fun createTermsFragment(): Fragment {
            return PhoneSocialAuthFragment()
        }

        fun createMobileFragment(): Fragment {
            return PhoneAuthFragment()
        }

    }

}
