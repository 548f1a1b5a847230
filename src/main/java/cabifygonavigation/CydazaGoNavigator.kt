/*
 * Turns each CydazaGoNavigation value into one of three things: a fragment transaction on the
 * activity's content view, a toast, or leaving the screen. Landing and Subscription go through
 * showFirst, which empties the back stack before replacing the content, so Back from them leaves
 * the flow. The plan list, plan detail and checkout go through push, which adds a back stack
 * entry, so Back returns to the previous view. A failed subscription shows a long toast and leaves
 * the views as they are.
 */
package cabifygonavigation

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.presentation.navigation.Navigator2
import cabifygocheckout.CydazaGoCheckoutFragment
import cabifygolanding.CydazaGoLandingFragment
import cabifygoplandetail.CydazaGoPlanDetailFragment
import cabifygoplanlist.CydazaGoPlanListFragment
import cabifygosubscription.CydazaGoSubscriptionFragment
import com.cydaza.rider.R
import viewstate.SessionStore

/**
 * Shows each Cydaza Go view as a fragment over the screen's content: the landing and the rider's subscription
 * start anew, the plans, a plan and its checkout go on the back stack; closing leaves through [activityNavigator].
 */
class CydazaGoNavigator(
    private val activityNavigator: Navigator2,
    private val activity: FragmentActivity,
    private val viewStateSaver: SessionStore,
) {
    fun navigate(navigation: CydazaGoNavigation) {
        when (navigation) {
            is CydazaGoNavigation.Landing -> showFirst(CydazaGoLandingFragment.newInstance(navigation.name))
            is CydazaGoNavigation.PlanList -> push(CydazaGoPlanListFragment.newInstance(navigation.plans))
            is CydazaGoNavigation.PlanDetail -> push(CydazaGoPlanDetailFragment.newInstance(navigation.plan))
            is CydazaGoNavigation.Checkout -> push(CydazaGoCheckoutFragment.newInstance(navigation.plan))
            is CydazaGoNavigation.Subscription -> showFirst(CydazaGoSubscriptionFragment.newInstance(navigation.plan))
            is CydazaGoNavigation.SubscribeFailed -> Toast.makeText(activity,
                if (navigation.refused) R.string.cydaza_go_payment_refused else R.string.error_generic_message_short,
                Toast.LENGTH_LONG).show()
            // Close goes through the activity navigator rather than the fragment stack, so the
            // whole screen is left.
            CydazaGoNavigation.Close -> activityNavigator.goBack()
        }
    }

    private fun showFirst(fragment: Fragment) {
        val fragments = activity.supportFragmentManager
        // Popping inclusively with a null name removes every back stack entry. For example, after
        // landing, list, detail and checkout, a successful subscription leaves only the
        // subscription view.
        fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragments.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    private fun push(fragment: Fragment) {
        // Back pops this transaction and brings back the fragment it replaced.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
            .addToBackStack(null).commit()
    }
}
