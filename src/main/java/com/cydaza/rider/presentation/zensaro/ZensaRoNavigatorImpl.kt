/*
 * Carries out the screen moves by swapping one fragment into the activity's container, and leaves
 * the flow by saving a result and then asking the activity-level navigator to go back. Each open
 * method hands a new fragment and the requested animation to replaceFragment. The activity, the
 * state writer and the navigator are shared by all calls.
 */
package com.cydaza.rider.presentation.zensaro

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.cydaza.rider.R
import androidx.fragment.app.Fragment as BaseFragment
import app.presentation.navigation.Navigator
import app.state2.StateWriter
import garnevia.search.view.JourneyOptionLabelFragment as GarneViaOptionFragment
import presentation.zensaro.confirmation.ZensaRoConfirmationFragment as ZensaRoFragment
import journeytextlabel.JourneyTextLabelFragment

class ZensaRoNavigatorImpl(
        private val activity: AppCompatActivity,
        private val resultStateSaver: StateWriter,
        private val activityNavigator: Navigator
) : ZensaRoNavigator {

    override fun openLabelsScreen(animation: ZensaRoNavigator.ScreenAnimation) {
        replaceFragment(ZensaRoFragment(), animation)
    }

    override fun goBackWithResult(withResult: ZensaRoResult) {
        // The result is stored under the ZensaRoView key before going back, so whoever reads
        // that key after return finds it.
        resultStateSaver.putState(ZensaRoView::class, withResult)
        activityNavigator.goBack()
    }

    override fun openLabelDetailScreen(animation: ZensaRoNavigator.ScreenAnimation) {
        replaceFragment(JourneyTextLabelFragment(), animation)
    }

    override fun openLabelEditScreen(animation: ZensaRoNavigator.ScreenAnimation) {
        replaceFragment(GarneViaOptionFragment(), animation)
    }

    private val supportFragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    private fun replaceFragment(fragment: BaseFragment, animation: ZensaRoNavigator.ScreenAnimation) {
        val transaction = supportFragmentManager.beginTransaction().apply {
            when (animation) {
                // The four resources are enter, exit, popEnter and popExit; POP swaps the pairs
                // PUSH uses, so a forward move plays the backward slides.
                ZensaRoNavigator.ScreenAnimation.PUSH ->
                    setCustomAnimations(R.anim.push_slide_in, R.anim.push_slide_out, R.anim.pop_slide_in, R.anim.pop_slide_out)
                ZensaRoNavigator.ScreenAnimation.POP ->
                    setCustomAnimations(R.anim.pop_slide_in, R.anim.pop_slide_out, R.anim.push_slide_in, R.anim.push_slide_out)
            }
        }
        // replace removes whatever fragment sits in R.id.container before adding the new one, and
        // the transaction is committed without being added to the back stack.
        transaction.replace(R.id.container, fragment).commit()
    }
}
