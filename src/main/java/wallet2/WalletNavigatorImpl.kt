/*
 * Drives the wallet screens inside an IxdeNiaActivity. Balance history, recharge options and
 * recharge confirmation are fragments swapped into the container by showFragment. Payment methods,
 * payment setup, the top-ups onboarding and URLs start other activities instead. The only state is
 * source: navigateToRecharge sets it and navigateToRechargeConfirmation reads it, so a
 * confirmation opened without a prior recharge call carries MENU_BALANCE.
 */
package wallet2

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.analytics.auth.RechargeConfirmationFragment
import app.analytics.auth.RechargeConfirmationModel
import app.analytics.auth.RechargeConfirmationViewState
import app.balance.RechargeOption
import app.imageloader.showFragment
import balancehistory.BalanceHistoryFragment
import balancehistory.BalanceHistoryViewState
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import com.cydaza.rider.R
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import confirmprice.ConfirmPriceViewModel
import ixdenia.rechargeoptions.PaymentMethodUIModel
import ixdenia.rechargeoptions.RechargeOptionsDestination
import ixdenia.rechargeoptions.RechargeOptionsFragment
import ixdenia.rechargeoptions.RechargeOptionsViewState
import tos.Section
import viewstate.ViewStateSink

/**
 * Each wallet screen reads its view state when created, so it is saved before the fragment is
 * shown in R.id.container. The source of the last recharge screen goes on to its confirmation.
 */
class WalletNavigatorImpl(
    private val activity: IxdeNiaActivity,
    private val viewStateSaver: ViewStateSink
) : WalletNavigator {

    /**
     * Kept only in memory, so a new navigator starts again from MENU_BALANCE.
     */
    private var source: WalletEntrySource = WalletEntrySource.MENU_BALANCE

    /**
     * Looked up through the activity on each access rather than stored.
     */
    private val fragmentManager get() = activity.supportFragmentManager

    override fun goBack() {
        // With more than one entry, back pops one screen. With a count of 1 or 0 the activity
        // finishes instead, so back from the first screen closes the wallet.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    override fun navigateToBalanceHistory(
        showSuccess: Boolean,
        type: String?,
        isRecharge: Boolean,
        source: WalletEntrySource
    ) {
        // The key is ConfirmPriceViewModel::class, so the reading side must ask with that class.
        // The source parameter goes into the state, not the stored field.
        viewStateSaver.saveViewState(ConfirmPriceViewModel::class, BalanceHistoryViewState(showSuccess, type, source))
        // After a recharge the recharge screens are dropped, so back leaves the history.
        if (isRecharge) fragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The fragment's class name is its tag, and a lambda rather than an instance is passed,
        // leaving construction to showFragment.
        fragmentManager.showFragment(
            fragmentTag = BalanceHistoryFragment::class.java.name,
            newLazyInstance = { BalanceHistoryFragment() },
            container = R.id.container
        )
    }

    override fun navigateToRecharge(source: WalletEntrySource) {
        // Stored before the screen is shown, so a later confirmation carries the same source.
        this.source = source
        // Keyed by RechargeOptionsDestination::class, with the same source as the field.
        viewStateSaver.saveViewState(RechargeOptionsDestination::class, RechargeOptionsViewState(source))
        fragmentManager.showFragment(
            fragmentTag = RechargeOptionsFragment::class.java.name,
            newLazyInstance = { RechargeOptionsFragment() },
            container = R.id.container
        )
    }

    override fun navigateToRechargeConfirmation(
        rechargeOption: RechargeOption,
        currentBalanceFormatted: String,
        paymentMethod: PaymentMethodUIModel,
        tosUrl: String,
        gPayGatewayConfig: GPayGatewayConfig?
    ) {
        // The source comes from the last navigateToRecharge call, not from a parameter.
        // gPayGatewayConfig may be null and is passed as is.
        viewStateSaver.saveViewState(
            RechargeConfirmationModel::class,
            RechargeConfirmationViewState(rechargeOption, currentBalanceFormatted, paymentMethod, source, tosUrl, gPayGatewayConfig)
        )
        fragmentManager.showFragment(
            fragmentTag = RechargeConfirmationFragment::class.java.name,
            newLazyInstance = { RechargeConfirmationFragment() },
            container = R.id.container
        )
    }

    /**
     * Opens PaymentActivity with no extras.
     */
    override fun navigateToPaymentMethods() {
        activity.startActivity(Intent(activity, PaymentActivity::class.java))
    }

    /**
     * Starts the same PaymentActivity with no extras as navigateToPaymentMethods, so both
     * destinations open the same screen.
     */
    override fun navigateToPaymentSetup() {
        activity.startActivity(Intent(activity, PaymentActivity::class.java))
    }

    /**
     * Opens the onboarding with extra_service_type set to the KashTopUps section key, the same
     * section WalletViewModel checks before choosing between recharge and this screen.
     */
    override fun navigateToRalroLor() {
        activity.startActivity(
            Intent(activity, RalroLorActivity::class.java)
                .putExtras(bundleOf("extra_service_type" to Section.VehicleSection.KashTopUps.key))
        )
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. If none does, startActivity throws
     * ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
