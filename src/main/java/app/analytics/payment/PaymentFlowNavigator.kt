/*
 * Drives movement through the payment flow inside PaymentActivity and out of it. Each navigation
 * method first stores a view state for the destination view through viewStateSaver, then either
 * swaps a fragment into R.id.container or launches another activity, so the destination finds its
 * arguments when it attaches. loadFragment pushes onto the back stack under the fragment's class
 * name, while loadRootFragment replaces the fragment with no back-stack entry. Some methods call
 * popFirstBackStackEntry before replacing. Closing the flow goes through finishForEntryPoint,
 * which uses the entry point to choose between finishing with a result, routing to an
 * authenticator app link, or handing control back through a callback.
 */
package app.analytics.payment

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.addmethod.AddMethodViewState
import app.addmethod.AddPaymentMethodFragment
import app.addmethod.PaymentMethodView
import app.applink.AppLinkLoader
import app.applink2.AppLinkRouter
import app.di.modules4.AddPaymentMethodResult
import app.di.modules4.MyPaymentMethodsFragment
import app.di.modules4.MyPaymentMethodsView
import app.di.modules4.MyPaymentMethodsViewState
import app.di.modules4.SavingMoneyDialogState
import app.imageloader.popBackStackOrInvoke
import app.imageloader.popFirstBackStackEntry
import app.payment.creditcard.AddCardView
import app.payment.creditcard.AddCardViewState
import app.payment.creditcard.AddCreditCardFragment
import app.payment.debt.PaymentDebtFragment
import app.payment.debt.PaymentDebtView
import app.payment.debt.PaymentDebtViewState
import navigation.ActivityNavigator
import app.presentation.navigation.UrlNavigator
import app.state2.StateWriter
import viewstate.ViewStateSink
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import com.cydaza.rider.presentation.payment.PaymentActivity
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity
import gateway.AddGatewayPaymentMethodFragment
import gateway.AddGatewayView
import gateway.AddGatewayViewState
import payment.selector.PaymentMethodOptionSelectorFragment
import payment.selector.base.PaymentMethodOptionBaseViewState
import payment.selector.base.PaymentMethodOptionsView
import payment7.GatewayType
import payment7.PaymentMethodOption
import payment7.PopupDisplay2 as PopupDisplay
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import popupdisplay.PopupDisplayDialogFragment
import popupdisplay.PopupDisplayView
import popupdisplay.PopupDisplayViewState
import popupdisplay.toPopupDisplayModel
import wallet2.IxdeNiaViewState
import wallet2.WalletDestination
import wallet2.WalletEntrySource
import wallet2.WalletScreenState

/**
 * viewStateSaver carries one-shot arguments to the next view, while resultStateSaver stores state
 * keyed by a view class, such as the saving-money flag for MyPaymentMethodsView or the
 * PaymentResult for PaymentView.
 */
internal open class PaymentFlowNavigator(
    private val activity: PaymentActivity,
    private val viewStateSaver: ViewStateSink,
    private val resultStateSaver: StateWriter,
    private val activityNavigator: ActivityNavigator,
    private val webNavigator: UrlNavigator,
    private val appLinkStateLoader: AppLinkLoader,
    private val appRouter: AppLinkRouter
) : PaymentNavigator {
    /**
     * Only a Success result leads to the payment methods list. It stores SavingMoneyDialogState
     * with the popup flag, then shows the list. Any other result, including null, goes to
     * showError.
     */
    override fun clearNavigationAndBackRootView(
        addPaymentMethodResult: AddPaymentMethodResult?,
        shouldShowSavingMoneyPopup: Boolean
    ) {
        fragmentManager.popFirstBackStackEntry()
        if (addPaymentMethodResult == AddPaymentMethodResult.Success) {
            resultStateSaver.putState(
                MyPaymentMethodsView::class, SavingMoneyDialogState(shouldShowSavingMoneyPopup)
            )
            // The tag must match the one goToProductSelection passes to loadRootFragment, so an
            // existing list fragment is reused instead of a new one being created.
            val fragment =
                fragmentManager.findFragmentByTag("MyPaymentMethodsFragment")
                    ?: MyPaymentMethodsFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "MyPaymentMethodsFragment")
                .commit()
        } else showError()
    }

    /**
     * As root, the debt screen replaces the container without a back-stack entry. Otherwise it is
     * pushed with vertical slide animations, so Back pops it downward.
     */
    override fun goToPaymentDebt(
        entryPoint: EntryPoint,
        selectedProductId: String?,
        shouldTrackProfileVerificationEvent: Boolean,
        isRootView: Boolean
    ) {
        viewStateSaver.saveViewState(PaymentDebtView::class, PaymentDebtViewState(entryPoint, shouldTrackProfileVerificationEvent))
        val paymentDebtFragment = PaymentDebtFragment()
        if (isRootView) {
            loadRootFragment(paymentDebtFragment)
        } else {
            loadFragment(paymentDebtFragment, animIn = R.anim.push_slide_in_vertical, animOut = R.anim.push_slide_out_vertical, popAnimIn = R.anim.pop_slide_in_vertical, popAnimOut = R.anim.pop_slide_out_vertical)
        }
    }

    /**
     * Shows the payment method option selector, with a state built from source and productId only
     * and horizontal slides. The replace adds no back-stack entry.
     */
    override fun goToProfileVerification(source: EntryPoint, productId: String?) {
        fragmentManager.popFirstBackStackEntry()
        viewStateSaver.saveViewState(PaymentMethodOptionsView::class, PaymentMethodOptionBaseViewState(source, productId))
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.push_slide_in, R.anim.push_slide_out, R.anim.pop_slide_in, R.anim.pop_slide_out)
            .replace(R.id.container, PaymentMethodOptionSelectorFragment()).commit()
    }

    /**
     * The fixed tag lets clearNavigationAndBackRootView find this fragment later with
     * findFragmentByTag.
     */
    override fun goToProductSelection(entryPoint: EntryPoint, selectedProductId: String?) {
        viewStateSaver.saveViewState(MyPaymentMethodsView::class, MyPaymentMethodsViewState(entryPoint, selectedProductId))
        loadRootFragment(MyPaymentMethodsFragment(), "MyPaymentMethodsFragment")
    }

    /**
     * Differs from finishWithOldBasedInEntryPoint only in storing PaymentResult.Canceled when the
     * entry point leads to finishing.
     */
    override fun finishWithChangedBasedInEntryPoint(entryPoint: EntryPoint, isModalFlow: Boolean, notFinished: () -> Unit) {
        finishForEntryPoint(entryPoint, isModalFlow, PaymentResult.Canceled, notFinished)
    }

    /**
     * selectedGatewayToNavigate travels in the selector's view state. PaymentPresenter clears its
     * own copy after passing it here, so it is used once.
     */
    override fun goToPaymentMethodOptions(
        entryPoint: EntryPoint,
        selectedProductId: String?,
        shouldTrackProfileVerificationEvent: Boolean,
        isRootView: Boolean,
        selectedGatewayToNavigate: PaymentMethodOption?
    ) {
        viewStateSaver.saveViewState(
            PaymentMethodOptionsView::class,
            PaymentMethodOptionBaseViewState(
                entryPoint,
                selectedProductId,
                shouldTrackProfileVerificationEvent,
                selectedGatewayToNavigate
            )
        )
        val selector = PaymentMethodOptionSelectorFragment()
        if (isRootView) {
            loadRootFragment(selector)
        } else {
            loadFragment(selector)
        }
    }

    override fun goBack() {
        with(activityNavigator) {
            navigateClearingTopBackStackTo(PaymentActivity::class.java)
        }
    }

    /**
     * Shows AddGatewayPaymentMethodFragment with a state holding the title, the modal flag and the
     * tracking flag. goToGatewayRoot below uses the generic add-method screen instead, whose state
     * keeps only the gateway type and the entry point.
     */
    override fun goToGatewayPaymentMethod(
        gatewayType: GatewayType,
        title: String,
        entryPoint: EntryPoint,
        isModalFlow: Boolean,
        shouldTrackProfileVerificationEvent: Boolean,
        shouldBeRootFragment: Boolean
    ) {
        val viewState =
            AddGatewayViewState(gatewayType, entryPoint, title, isModalFlow, shouldTrackProfileVerificationEvent)
        viewStateSaver.saveViewState(AddGatewayView::class, viewState)
        if (shouldBeRootFragment) {
            loadRootFragment(AddGatewayPaymentMethodFragment())
        } else {
            loadFragment(AddGatewayPaymentMethodFragment())
        }
    }

    override fun goToGatewayRoot(
        gatewayType: GatewayType,
        title: String,
        entryPoint: EntryPoint,
        shouldBeRootFragment: Boolean
    ) {
        val viewState = AddMethodViewState(gatewayType, entryPoint)
        viewStateSaver.saveViewState(PaymentMethodView::class, viewState)
        if (shouldBeRootFragment) {
            loadRootFragment(AddPaymentMethodFragment())
        } else {
            loadFragment(AddPaymentMethodFragment())
        }
    }

    /**
     * Does not close the activity: it opens a fixed help article through webNavigator.
     */
    override fun finish() {
        webNavigator.openUrl(url = "https://help.example/hc/articles/115005514129")
    }

    /**
     * Opens IxdeNiaActivity at the balance history destination. The wallet state must be saved
     * before navigating so the new activity can read it. hideLoading differs only in destination
     * and source (RECHARGE from MENU_RECHARGE).
     */
    override fun showLoading() {
        viewStateSaver.saveViewState(WalletScreenState::class, IxdeNiaViewState(WalletDestination.BALANCE_HISTORY, WalletEntrySource.MENU_BALANCE))
        activityNavigator.navigateTo(IxdeNiaActivity::class.java)
    }

    override fun hideLoading() {
        viewStateSaver.saveViewState(WalletScreenState::class, IxdeNiaViewState(WalletDestination.RECHARGE, WalletEntrySource.MENU_RECHARGE))
        activityNavigator.navigateTo(IxdeNiaActivity::class.java)
    }

    /**
     * activity.finish is passed to popBackStackOrInvoke as the lambda to run for the container.
     */
    override fun showError() {
        fragmentManager.popBackStackOrInvoke(R.id.container) {
            activity.finish()
        }
    }

    override fun finishWithOldBasedInEntryPoint(entryPoint: EntryPoint, isModalFlow: Boolean, notFinished: () -> Unit) {
        finishForEntryPoint(entryPoint, isModalFlow, null, notFinished)
    }

    /**
     * Leaves the fragment container alone and starts a separate gateway activity, with a bundle
     * built from the gateway type's value and the tracking flag.
     */
    override fun goToGatewayPaymentDebt(gatewayType: GatewayType, shouldTrackProfileVerificationEvent: Boolean) {
        activityNavigator.navigateWithExtrasTo(
            AddExternalPaymentMethodGatewayActivity::class.java,
            AddExternalPaymentMethodGatewayActivity.createBundle(
                gatewayType.value,
                shouldTrackProfileVerificationEvent
            ),
            24
        )
    }

    /**
     * With a jalrevikKey, the card view state carries the full AddCardData: key, option, source
     * and modal flag. With a null key only the tracking flag is kept, and paymentMethodOption,
     * source and isModalFlow are dropped.
     */
    override fun goToCreditCardPaymentMethod(
        jalrevikKey: String?,
        paymentMethodOption: PaymentMethodOption,
        source: EntryPoint,
        isModalFlow: Boolean,
        shouldTrackProfileVerificationEvent: Boolean,
        shouldBeRootFragment: Boolean
    ) {
        val viewState = if (jalrevikKey != null) {
            AddCardViewState(
                AddCardViewState.AddCardData(
                    jalrevikKey, paymentMethodOption, source, isModalFlow
                ), shouldTrackProfileVerificationEvent
            )
        } else {
            AddCardViewState(shouldTrackProfileVerificationEvent = shouldTrackProfileVerificationEvent)
        }
        viewStateSaver.saveViewState(AddCardView::class, viewState)
        if (shouldBeRootFragment) {
            loadRootFragment(AddCreditCardFragment())
        } else {
            loadFragment(AddCreditCardFragment())
        }
    }

    /**
     * Shows the debt screen with a state built from source alone, so the tracking flag takes
     * PaymentDebtViewState's default. Like goToProfileVerification, it pops first and replaces
     * without a back-stack entry.
     */
    override fun goToProductDetails(source: EntryPoint, productId: String?) {
        fragmentManager.popFirstBackStackEntry()
        viewStateSaver.saveViewState(PaymentDebtView::class, PaymentDebtViewState(source))

        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.push_slide_in, R.anim.push_slide_out, R.anim.pop_slide_in, R.anim.pop_slide_out)
            .replace(R.id.container, PaymentDebtFragment()).commit()
    }

    /**
     * The class name serves as both tag and back-stack name, so the fragment can be found by tag
     * or popped by name. The default horizontal slides can be overridden, as goToPaymentDebt does
     * with vertical ones.
     */
    fun loadFragment(
        fragment: Fragment,
        @AnimRes animIn: Int = R.anim.push_slide_in,
        @AnimRes animOut: Int = R.anim.push_slide_out,
        @AnimRes popAnimIn: Int = R.anim.pop_slide_in,
        @AnimRes popAnimOut: Int = R.anim.pop_slide_out
    ) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(animIn, animOut, popAnimIn, popAnimOut)
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    /**
     * Adds no back-stack entry, so popping cannot bring back the fragment being replaced. The tag
     * is null unless given, and only goToProductSelection passes one.
     */
    fun loadRootFragment(fragment: Fragment, tag: String? = null) {
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    /**
     * If a stored app link state for AuthenticatorActivity has a uri, the flow routes there, and
     * the activity is neither finished nor given a result. Otherwise it finishes with the result.
     */
    fun finishOrAuthenticate(result: PaymentResult?, isModalFlow: Boolean) {
        val uri =
            appLinkStateLoader.load(AuthenticatorActivity::class)?.uri
        if (uri != null) {
            appRouter.routeInternally(uri)
        } else finishWithResult(result, isModalFlow)
    }

    /**
     * Example: SIGNUP goes to finishOrAuthenticate, and HOME finishes directly. MENU, which is
     * PaymentPresenter's default source, is not listed, so it falls to else and runs notFinished,
     * leaving the next step to the caller.
     */
    fun finishForEntryPoint(
        entryPoint: EntryPoint,
        isModalFlow: Boolean,
        result: PaymentResult?,
        notFinished: () -> Unit
    ) {
        when(entryPoint) {
            EntryPoint.JOURNEY_CHECKOUT, EntryPoint.JOURNEY_ORDER, EntryPoint.JOURNEY_PRECHECK, EntryPoint.MOVO, EntryPoint.AS_WALLET, EntryPoint.DEEPLINK, EntryPoint.HOME, EntryPoint.ONBOARDING_NEW_USERS -> finishWithResult(result, isModalFlow)
            EntryPoint.SIGNUP -> finishOrAuthenticate(result, isModalFlow)
            else -> notFinished()
        }
    }

    /**
     * The result is stored under PaymentView before finishing, and a null result stores nothing.
     * For a modal flow, the transition is overridden after finish so the screen slides out
     * vertically.
     */
    fun finishWithResult(result: PaymentResult?, isModalFlow: Boolean) {
        result?.let { resultStateSaver.putState(PaymentView::class, it) }
        activity.finish()
        if (isModalFlow) {
            applyExitTransition()
        }
    }

    /**
     * Read from the activity on every access rather than cached.
     */
    val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * The screen being revealed does not animate, while the closing one slides out vertically.
     */
    fun applyExitTransition() {
        activity.overridePendingTransition(R.anim.no_animation, R.anim.pop_slide_out_vertical)
    }

    /**
     * The PopupDisplay is converted to a display model and saved before the dialog is shown. The
     * dialog is tagged with PopupDisplayView's class name.
     */
    override fun showPopup(popupDisplay: PopupDisplay) {
        viewStateSaver.saveViewState(PopupDisplayView::class, PopupDisplayViewState(popupDisplay.toPopupDisplayModel()))
        PopupDisplayDialogFragment().show(fragmentManager, PopupDisplayView::class.java.name)
    }

    companion object
}
