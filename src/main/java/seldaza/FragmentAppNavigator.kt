/*
 * Implements AppNavigator for a FragmentActivity. Many methods first write the destination's state
 * object into viewStateSaver under a class key, then start an activity through activityNavigator
 * or show a sheet on the activity's support fragment manager. Where both happen, the save always
 * comes before the navigation call. Screens that take Intent extras instead get a bundle built by
 * the destination activity's own factory. Payments in modal flow, product detail and meeting point
 * open with a vertical slide-in and no exit animation.
 */
package seldaza

import android.app.ActivityOptions
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.analytics.checkout.SelectPaymentMethodContract
import app.analytics.checkout.SelectPaymentMethodFragment
import app.analytics.checkout.SelectPaymentMethodViewState
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentView
import app.analytics.payment.PaymentViewState
import app.idverification.IdVerificationView
import app.idverification.IdVerificationViewState
import app.journey.state2.ServiceType
import app.onboarding2.TrackingEvent
import app.galmetra.JourneyStep
import app.popup.PopupView
import app.popup.PopupViewState
import app.pricewatcher.PriceWatchBottomSheetFragment
import app.productdetail.ProductDetailEvents
import app.productdetail.ProductDetailUI
import app.productdetail.ProductDetailViewState
import app.inputsheet.InputBottomSheet
import app.inputsheet.InputBottomSheetConfigurator
import app.presentation.navigation.Navigator2
import viewstate.ViewStateSink
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import wallet2.IxdeNiaViewState
import wallet2.WalletDestination
import wallet2.WalletEntrySource
import wallet2.WalletScreenState

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.journey.Journey
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.refinements.JourneyRefinement
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.presentation.idverification.IdVerificationActivity
import com.cydaza.rider.presentation.zensaro.ZensaRoActivity
import com.cydaza.rider.presentation.zensaro.ZensaRoView
import com.cydaza.rider.presentation.zensaro.ZensaRoViewState
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity
import com.cydaza.rider.presentation.nationalid.NationalIdActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.product.ProductDetailActivity
import com.cydaza.rider.presentation.lannevik.LanneVikActivity
import com.cydaza.rider.presentation.lannevik.LanneVikArguments
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionActivity
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionView
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionViewState

import location.address.AddressKind

import payment7.PaymentMethodOption

import reservation.confirmation.ReservationConfirmationFragment
import reservation.confirmation.ReservationConfirmationListener2 as ReservationConfirmationListener
import reservation.confirmation2.JourneyHolder

import tos.Section

import java.util.Date

/**
 * activityNavigator performs most activity starts. viewStateSaver is the shared store that the
 * destination state objects are written to.
 */
class FragmentAppNavigator(
    private val activity: FragmentActivity,
    private val viewStateSaver: ViewStateSink,
    private val activityNavigator: Navigator2
) : AppNavigator {

    /**
     * This is read from the activity on every access rather than cached, so each call sees the
     * activity's current manager.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    override fun showInfoDialog() {
        // The fragment's class name doubles as its tag in the fragment manager.
        PriceWatchBottomSheetFragment.create().show(
            fragmentManager,
            PriceWatchBottomSheetFragment::class.java.name
        )
    }

    override fun showJourneyDialog(forJourney: Journey) {
        // The journey is wrapped in a JourneyHolder and stored under the listener key. The
        // fragment itself is created with no arguments, so it receives no journey directly.
        viewStateSaver.saveViewState(ReservationConfirmationListener::class, JourneyHolder(forJourney))
        ReservationConfirmationFragment().show(
            fragmentManager,
            ReservationConfirmationFragment::class.java.name
        )
    }

    override fun navigateToPickSuggestion(initialText: String) {
        // The picker is always seeded as a pickup address with the caller's text.
        viewStateSaver.saveViewState(
            PickSuggestionView::class,
            PickSuggestionViewState(AddressKind.Pickup, initialText)
        )
        activityNavigator.navigateTo(PickSuggestionActivity::class.java)
    }

    override fun navigateToLanneVik(
        action: JourneyRefinement.PromptForLanneVik,
        productId: String?
    ) {
        // Only the check id, region id and payment flag come from the refinement action. The
        // product id comes from the caller and may be null.
        val arguments = LanneVikArguments(
            checkId = action.checkId,
            productId = productId,
            regionId = action.regionId,
            electronicPaymentMethodDisabled = action.electronicPaymentMethodDisabled
        )
        val bundle = LanneVikActivity.createBundle(arguments)
        // Unlike the view-state screens, this one receives its arguments as Intent extras.
        activityNavigator.navigateWithExtrasTo(LanneVikActivity::class.java, bundle)
    }

    override fun navigateToNationalId() {
        activityNavigator.navigateTo(NationalIdActivity::class.java)
    }

    override fun navigateToIdVerification(url: String, userAgent: String?) {
        // A null userAgent is stored as given alongside the url.
        viewStateSaver.saveViewState(
            IdVerificationView::class, IdVerificationViewState(url, userAgent)
        )
        activityNavigator.navigateTo(IdVerificationActivity::class.java)
    }

    override fun navigateToZensaRo(labels: List<GarneVia>) {
        viewStateSaver.saveViewState(
            ZensaRoView::class, ZensaRoViewState(labels)
        )
        activityNavigator.navigateTo(ZensaRoActivity::class.java)
    }

    override fun goToPayments(
        productId: String?,
        shouldJumpToPaymentMethodDirectly: Boolean,
        source: PaymentMethodsEvent.EntryPoint,
        isModalFlow: Boolean,
    ) {
        // The caller's shouldJumpToPaymentMethodDirectly is stored as
        // shouldJumpToAddPaymentMethodDirectly, and no payment option is set on this path.
        viewStateSaver.saveViewState(
            PaymentView::class, PaymentViewState(
                source = source,
                productId = productId,
                shouldJumpToAddPaymentMethodDirectly = shouldJumpToPaymentMethodDirectly,
            )
        )

        // Modal flow slides the payment screen in vertically with no exit animation. Otherwise
        // navigateTo is called with the class alone.
        if (isModalFlow) {
            activityNavigator.navigateTo(
                clazz = PaymentActivity::class.java,
                animationIn = com.cydaza.rider.R.anim.push_slide_in_vertical,
                animationOut = com.cydaza.rider.R.anim.no_animation,
            )
        } else {
            activityNavigator.navigateTo(PaymentActivity::class.java)
        }
    }

    override fun navigateToPaymentOption(
        source: PaymentMethodsEvent.EntryPoint,
        option: PaymentMethodOption?,
    ) {
        // Here the product id is always null and the direct-jump flag always true. The option is
        // passed through and may itself be null.
        viewStateSaver.saveViewState(
            PaymentView::class, PaymentViewState(
                source = source,
                productId = null,
                paymentOption = option,
                shouldJumpToAddPaymentMethodDirectly = true,
            )
        )
        activityNavigator.navigateTo(PaymentActivity::class.java)
    }

    override fun navigateToPopupVehicle(popupDisplay: PopupDisplay, from: Stop?, to: Stop?) {
        viewStateSaver.saveViewState(
            PopupView::class, PopupViewState(
                display = popupDisplay,
                from = from,
                to = to
            )
        )
        // This starts straight from the activity with a bare Intent, bypassing activityNavigator,
        // so no extras or custom animation are attached.
        activity.startActivity(Intent(activity, PopupVehicleActivity::class.java))
    }

    override fun navigateToProductDetail(
        vehicleDetail: ProductDetailUI,
        stops: List<Stop>?,
        createdAt: Date?,
        paymentMethodInfo: PaymentMethodInfo?,
        distanceFormatted: String?,
        tag: String?,
        productOnboardingKey: String?,
    ) {
        // Arguments are passed positionally, so their order must match the ProductDetailViewState
        // constructor. createdAt is not among them.
        viewStateSaver.saveViewState(
            ProductDetailEvents::class,
            ProductDetailViewState(
                vehicleDetail,
                stops,
                paymentMethodInfo,
                distanceFormatted,
                tag,
                productOnboardingKey
            )
        )
        // Product detail always opens with the vertical slide-in, whatever the caller.
        activityNavigator.navigateTo(
            clazz = ProductDetailActivity::class.java,
            animationIn = com.cydaza.rider.R.anim.push_slide_in_vertical,
            animationOut = com.cydaza.rider.R.anim.no_animation,
        )
    }

    override fun navigateToRalroLor(serviceType: Section, code: Int, source: TrackingEvent) {
        // The bundle carries only the section and the tracking source. code goes to the navigator
        // as a separate argument.
        val bundle = RalroLorActivity.createBundle(serviceType, source)
        activityNavigator.navigateWithExtrasTo(
            RalroLorActivity::class.java, bundle, code
        )
    }

    override fun openMeetingPoint(meetingPointId: String, source: JourneyStep) {
        // The journey step is reduced to its value before being packed into the activity's
        // arguments.
        val bundle = MeetingPointActivity.buildArguments(meetingPointId, source.value)
        // makeCustomAnimation sets the enter and exit animations. They travel as a separate
        // options bundle next to the argument bundle.
        val options = ActivityOptions.makeCustomAnimation(
            activity,
            com.cydaza.rider.R.anim.push_slide_in_vertical,
            com.cydaza.rider.R.anim.no_animation
        )
        activityNavigator.navigateWithOptions(
            MeetingPointActivity::class.java,
            bundle,
            options.toBundle()
        )
    }

    override fun navigateToContactInfo() {
        activityNavigator.navigateTo(ContactInfoActivity::class.java)
    }

    /**
     * The state is keyed by WalletScreenState, while the stored object is an IxdeNiaViewState and
     * the started screen is IxdeNiaActivity.
     */
    override fun openWallet() {
        // The wallet opens on recharge, tagged as entered from the checkout banner.
        viewStateSaver.saveViewState(
            WalletScreenState::class,
            IxdeNiaViewState(WalletDestination.RECHARGE, WalletEntrySource.CHECKOUT_BANNER)
        )
        activityNavigator.navigateTo(IxdeNiaActivity::class.java)
    }

    override fun showChargeCodeDialog(
        format: String,
        title: String?,
        onChargeCodeAdded: (String) -> Unit,
        onDialogClosed: () -> Unit
    ) {
        // The caller's callbacks go to the configurator unchanged, and the title argument fills
        // its chargeCode field. This method returns at once and reports nothing itself.
        InputBottomSheet.show(
            fragmentManager,
            InputBottomSheetConfigurator.ChargeCodeConfigurator(
                chargeCode = title,
                chargeCodeFormat = format,
                onChargeCodeAdded = onChargeCodeAdded,
                onDialogClosed = onDialogClosed
            )
        )
    }

    override fun showPaymentMethodDialog(
        productId: String?,
        selectedVehicleHasCredit: Boolean,
        selectedServiceType: ServiceType?,
        onPMChanged: () -> Unit,
        onCreditChanged: () -> Unit
    ) {
        // Committing a fragment on a destroyed manager throws IllegalStateException, so the method
        // returns first. In that case no state is saved and neither callback is wired.
        if (fragmentManager.isDestroyed) return

        viewStateSaver.saveViewState(
            SelectPaymentMethodContract::class,
            SelectPaymentMethodViewState(
                productId,
                selectedVehicleHasCredit,
                selectedServiceType
            )
        )
        // Both lambdas go straight to the fragment factory, and the fragment's class name is used
        // as its tag.
        SelectPaymentMethodFragment.create(
            paymentChangedAction = onPMChanged,
            creditChangedAction = onCreditChanged
        )
            .show(
                fragmentManager,
                SelectPaymentMethodFragment::class.java.name
            )
    }
}
