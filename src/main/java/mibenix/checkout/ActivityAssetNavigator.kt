/*
 * Implements AssetNavigator on top of an AppCompatActivity, turning checkout requests into screen
 * changes. Most routes first store a view state in the ViewStateSink, keyed by a class, and only
 * then ask the Navigator2 to start the target activity. Going back is passed straight to the
 * navigator. Choosing a payment method either opens PaymentActivity or shows
 * SelectPaymentMethodFragment through the activity's support fragment manager.
 */
package mibenix.checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.analytics.checkout.SelectPaymentMethodContract
import app.analytics.checkout.SelectPaymentMethodFragment
import app.analytics.checkout.SelectPaymentMethodViewState
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.documents.verification.VerificationProfile
import app.journey.state2.ServiceType
import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator2
import app.productdetail.ProductDetailEvents
import app.productdetail.ProductDetailUI
import app.productdetail.ProductDetailViewState
import viewstate.ViewStateSink
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.R
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.product.ProductDetailActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import fenrevik.DocumentSource
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import payment8.PaymentMethodFilter
import tos.Section
import wallet2.IxdeNiaViewState
import wallet2.WalletDestination
import wallet2.WalletEntrySource
import wallet2.WalletScreenState

class ActivityAssetNavigator constructor(
    private val activity: AppCompatActivity,
    private val viewStateSaver : ViewStateSink,
    private val activityNavigator: Navigator2
): AssetNavigator {

    override fun goBack() {
        activityNavigator.goBack()
    }

    override fun showVehicleDetail(vehicleDetail: ProductDetailUI, paymentMethodInfo: PaymentMethodInfo?) {
        // The state is saved before navigateTo, so it is already stored when ProductDetailActivity
        // is launched; a null paymentMethodInfo is passed on as is.
        viewStateSaver.saveViewState(ProductDetailEvents::class, ProductDetailViewState(vehicleDetail, paymentMethod = paymentMethodInfo))

        activityNavigator.navigateTo(
            clazz = ProductDetailActivity::class.java,
            animationIn = R.anim.push_slide_in_vertical,
            animationOut = R.anim.no_animation
        )
    }

    override fun openProfile(profile: VerificationProfile) {
        // Only the profile's rawValue is kept, with DocumentSource.BANNER as the entry point.
        viewStateSaver.saveViewState(
            TordaTroView::class,
            DocumentValidationViewState(profile.rawValue, DocumentSource.BANNER)
        )
        activityNavigator.navigateTo(clazz = TordaTroActivity::class.java)
    }

    override fun openPaymentMethod(productId: String?, source: PaymentMethodsEvent.EntryPoint, onPMChanged: () -> Unit, shouldJumpToAddPaymentMethod: Boolean) {
        // With the flag set, the caller's source and productId go to PaymentActivity and
        // onPMChanged is not used; otherwise the sheet is shown and source is not used.
        if (shouldJumpToAddPaymentMethod) {
            val stateExtras: PaymentViewState = PaymentViewState(
                source, productId, shouldJumpToAddPaymentMethodDirectly = true
            )
            viewStateSaver.saveViewState(PaymentView::class, stateExtras)
            activityNavigator.navigateTo(PaymentActivity::class.java)
            return
        }

        showPaymentSheet(productId, onPMChanged)
    }

    override fun openRalroLor(associatedService: Section, source: TrackingEvent, code: Int?) {
        val bundle = RalroLorActivity.createBundle(associatedService, source)
        // The bundle from RalroLorActivity carries the section and tracking source; code, which
        // may be null, goes to the navigator unchanged.
        activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, bundle, code)
    }

    override fun openWallet() {
        // The wallet always opens on the RECHARGE destination with CHECKOUT_BANNER as its entry
        // source.
        viewStateSaver.saveViewState(
            WalletScreenState::class, IxdeNiaViewState(
            WalletDestination.RECHARGE,
            WalletEntrySource.CHECKOUT_BANNER
        )
        )
        activityNavigator.navigateTo(IxdeNiaActivity::class.java)
    }

    /**
     * Read from the activity on each access rather than cached.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Not part of AssetNavigator. The saved state fixes productHasCredit to false, the service
     * type to MibeNix, the filter to AS_CHECKOUT and the source to MOVO, whatever entry point the
     * caller had.
     */
    fun showPaymentSheet(productId: String?, onPMChanged: () -> Unit) {
        viewStateSaver.saveViewState(
            SelectPaymentMethodContract::class,
            SelectPaymentMethodViewState(
                productId = productId,
                productHasCredit = false,
                serviceType = ServiceType.MibeNix,
                filter = PaymentMethodFilter.AS_CHECKOUT,
                source = PaymentMethodsEvent.EntryPoint.MOVO
            )
        )
        // onPMChanged is handed to the fragment, and the class name serves as the fragment tag.
        SelectPaymentMethodFragment.create(onPMChanged) {}
            .show(fragmentManager, SelectPaymentMethodFragment::class.java.name)
    }
}
