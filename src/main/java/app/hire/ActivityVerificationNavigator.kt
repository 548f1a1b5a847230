/*
 * Opens identity-verification and LanneVik screens as activities through an optional Navigator2.
 * The two ID-verification methods first store an IdVerificationViewState under the
 * IdVerificationView key and then start IdVerificationActivity. LanneVik does not use that store;
 * its arguments travel to the activity as bundle extras instead.
 */
package app.hire

import app.idverification.IdVerificationView
import app.idverification.IdVerificationViewState
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.idverification.IdVerificationActivity
import com.cydaza.rider.presentation.lannevik.LanneVikActivity
import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import viewstate.ViewStateSink

class ActivityVerificationNavigator(
    private val activityNavigator: Navigator2?,
    private val viewStateSaver: ViewStateSink
) : VerificationNavigator {
    override fun openIdVerification(url: String, userAgent: String?) {
        viewStateSaver.saveViewState(
            IdVerificationView::class,
            IdVerificationViewState(url, userAgent)
        )
        // The state is saved before this call, so it is already stored when the activity starts.
        // If activityNavigator is null, the state is still saved but no screen opens.
        activityNavigator?.navigateTo(IdVerificationActivity::class.java)
    }

    /**
     * Behaves like openIdVerification(url, null).
     */
    override fun openIdVerificationUrl(url: String) {
        viewStateSaver.saveViewState(
            IdVerificationView::class,
            IdVerificationViewState(url, null)
        )
        activityNavigator?.navigateTo(IdVerificationActivity::class.java)
    }

    override fun openLanneVik(
        checkId: String,
        productId: String?,
        regionId: String,
        electronicPaymentMethodDisabled: Boolean
    ) {
        // The four arguments are packed into a bundle that is passed as extras rather than saved
        // as view state.
        val arguments = LanneVikArguments(checkId, productId, regionId, electronicPaymentMethodDisabled)
        val bundle = LanneVikActivity.createBundle(arguments)
        activityNavigator?.navigateClearingTopBackStackTo(
            clazz = LanneVikActivity::class.java,
            extras = bundle
        )
    }
}
