/*
 * Carries out onboarding navigation through one activity and its support fragment manager.
 * openOnboarding stores the verification inputs as view state before it shows
 * DocumentValidationFragment in R.id.container. goBack either pops the back stack or finishes the
 * activity.
 */
package app.documents.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.documentvalidation.DocumentValidationFragment
import app.documentvalidation.DocumentValidationScreen
import app.documentvalidation.PostValidationCaptureViewState
import app.documents.verification.VerificationProfile
import app.imageloader.showFragment
import viewstate.ViewStateSink
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.openAppSettings
import document.DocumentType
import identity.documents.SupportedDocument

class DocumentOnBoardingNavigatorImpl(
    private val activity: TordaTroActivity,
    private val viewStateSaver: ViewStateSink
) : DocumentOnBoardingNavigator {

    override fun openOnboarding(
        profile: VerificationProfile,
        documentType: DocumentType,
        countryCode: String?,
        supportedDocument: SupportedDocument?
    ) {
        // The inputs are saved under the DocumentValidationScreen class key, and this happens
        // before the fragment is shown.
        viewStateSaver.saveViewState(
            DocumentValidationScreen::class,
            PostValidationCaptureViewState(profile, documentType, countryCode, supportedDocument)
        )
        // The fragment's class name is the tag, and a creation lambda is passed in place of an
        // instance.
        fragmentManager.showFragment(
            fragmentTag = DocumentValidationFragment::class.java.name,
            newLazyInstance = { createFragment() },
            container = R.id.container
        )
    }

    override fun openSettings() {
        activity.openAppSettings()
    }

    /**
     * The manager is read from the activity on each access and is not cached.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private fun createFragment(): Fragment = DocumentValidationFragment()

    override fun goBack() {
        // With 2 entries it pops to 1. With 1 or 0 entries the activity finishes, so the last
        // entry is never popped here.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
