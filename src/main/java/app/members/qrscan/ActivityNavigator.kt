/*
 * Implements Navigator2 on one AppCompatActivity. Screen changes replace the fragment in
 * R.id.container through the private replaceFragment helper, while finish and goBack call the
 * activity directly.
 */
package app.members.qrscan

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.belrofen.MovoManualCodeFragment
import app.valmetor.MibeNixQrScannerFragment
import app.imageloader.popFirstBackStackEntry
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.openAppSettings

/**
 * Handle navigation
 */
open class ActivityNavigator(private val activity: AppCompatActivity) : Navigator2 {

    private fun getFragmentManager(): FragmentManager = activity.supportFragmentManager

    override fun showMainScreen() {
        activity.openAppSettings()
    }

    /**
     * If asked, calls popFirstBackStackEntry first, then commits with commitAllowingStateLoss, so
     * the commit does not throw after the activity has saved its state but may be lost on restore;
     * the back stack entry is named after the fragment's class.
     */
    private fun replaceFragment(fragment: Fragment, clearBackstack: Boolean = false, animated: Boolean = true, addToBackStack: Boolean = true) {
        if (clearBackstack) {
            getFragmentManager().popFirstBackStackEntry()
        }
        getFragmentManager().beginTransaction().also {
            if (animated) it.setCustomAnimations(R.anim.push_slide_in, R.anim.push_slide_out, R.anim.pop_slide_in, R.anim.pop_slide_out)
            if (addToBackStack) it.addToBackStack(fragment.javaClass.name)
            it.replace(R.id.container, fragment).commitAllowingStateLoss()
        }
    }

    override fun showStartScreen() {
        // Calls popFirstBackStackEntry first, then adds no animation and no back stack entry of
        // its own.
        replaceFragment(MibeNixQrScannerFragment(), true, animated = false, addToBackStack = false)

    }

    override fun goToManualCode(asMainView: Boolean) {
        // With asMainView true this clears first with no animation or entry; with false it is an
        // animated push that back can undo.
        replaceFragment(MovoManualCodeFragment(), asMainView, !asMainView, !asMainView)
    }

    override fun finish() {
        activity.finish()
    }

    override fun goBack() {
        activity.onBackPressed()
    }

}
