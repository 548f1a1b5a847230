/*
 * Hosts the payment profile screen, built from one param_arguments extra that holds either Default
 * or Checkout arguments. onActivityResult maps three request codes to view-model events or to
 * opening the discounts list, and several branches depend on whether the view model is in
 * ProfileMode.CHECKOUT. onCreate registers the result launcher as a lifecycle observer, routes
 * back presses to viewModel.handleBack and sets the Compose content.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity
import javax.inject.Inject
import unnamed.ActivityPaymentNavigator
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.DiscountSelected
import unnamed.DiscountId
import unnamed.EventBus
import unnamed.PaymentMethodOption
import unnamed.PaymentProfileHelperFactory
import unnamed.PaymentProfileViewModelFactory
import unnamed.ProfileMode
import app.analytics.journey5.IntentResultLauncher as ResultLauncher
import unnamed.ResultLauncherProvider
import unnamed.ScreenContent
import payment8.PaymentMethodFilter as ServiceFilter
import app.journey.state2.ServiceType

/**
 * Arguments are passed as PaymentProfileArguments.Default or Checkout under the "param_arguments" extra.
 */
class PaymentProfileActivity : BaseActivity(), ResultLauncherProvider {

    companion object {
        /**
         * Only entrypoint is required, and the third Default argument is always null. A given
         * preselectedMethod is copied field by field into PaymentMethodOptionParcelable so the
         * bundle can hold it, while a null one stays null.
         */
        fun createDefaultArguments(
            entrypoint: PaymentProfileEntrypoint,
            checkoutOnError: String? = null,
            preselectedMethod: PaymentMethodOption? = null,
            shouldJumpToAddPaymentMethodDirectly: Boolean = false,
            shouldJumpToDebtDirectly: Boolean = false,
            shouldTrackProfileVerificationEvent: Boolean = false,
        ): Bundle = bundleOf(
            "param_arguments" to PaymentProfileArguments.Default(
                entrypoint,
                checkoutOnError,
                null,
                shouldJumpToAddPaymentMethodDirectly,
                shouldJumpToDebtDirectly,
                shouldTrackProfileVerificationEvent,
                preselectedMethod?.let {
                    PaymentMethodOptionParcelable(
                        id = it.id,
                        key = it.key,
                        title = it.title,
                        subtitle = it.subtitle,
                        gatewayType = it.gatewayType,
                        iconUrl = it.iconUrl,
                        alternativeIconUrl = it.alternativeIconUrl,
                    )
                },
            ),
        )

        /**
         * Service type and filter are stored as their value and rawValue instead of the objects; a
         * null serviceType gives a null serviceTypeValue.
         */
        fun createCheckoutArguments(
            entrypoint: PaymentProfileEntrypoint,
            productId: String?,
            estimationGroupId: String?,
            productHasCredit: Boolean,
            productIsAuction: Boolean,
            serviceType: ServiceType?,
            serviceFilter: ServiceFilter,
        ): Bundle = bundleOf(
            "param_arguments" to PaymentProfileArguments.Checkout(
                entrypoint = entrypoint,
                productId = productId,
                estimationGroupId = estimationGroupId,
                productHasCredit = productHasCredit,
                productIsAuction = productIsAuction,
                serviceTypeValue = serviceType?.value,
                filterValue = serviceFilter.rawValue,
            ),
        )
    }

    @Inject
    override lateinit var activityResultLauncher: ResultLauncher

    @Inject
    lateinit var viewModelFactory: PaymentProfileViewModelFactory
    private val helper by lazy { PaymentProfileHelperFactory.wrap(this) }
    /**
     * The factory lambda reads the lateinit viewModelFactory, so viewModel must not be touched
     * before that field is set.
     */
    private val viewModel: PaymentProfileViewModel by viewModels { viewModelFactory }

    private val eventBus: EventBus = EventBus()

    /**
     * The three checks are separate ifs, so each request code is tested on every call. A code that
     * matches none, or that arrives with another result code, does nothing here beyond the super
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10293 &&
            resultCode == Activity.RESULT_OK
        ) {
            val vm = viewModel
            // Outside checkout mode, a successful 10293 result is ignored.
            if (vm.mode == ProfileMode.CHECKOUT) {
                vm.dispatch(PaymentProfileEvent.CheckoutSuccess, true)
            }
        }
        // This branch needs the exact result code 1023, not RESULT_OK.
        if (requestCode == 1024 &&
            resultCode == 1023
        ) {
            viewModel.dispatch(PaymentProfileEvent.Refresh, true)
        }
        if (requestCode == 1001 &&
            resultCode == Activity.RESULT_OK
        ) {
            val discountId = data?.getStringExtra("extra_discount_id")
            val vm = viewModel
            if (vm.mode == ProfileMode.CHECKOUT) {
                // The discount id may be null when the result carries no extra_discount_id; it is
                // dispatched as it is.
                vm.dispatch(DiscountSelected(discountId), true)
            } else {
                // Opens the discounts list, scrolled to the returned discount if any
                val scrollTarget = discountId?.let { DiscountId(it) }
                val entrypoint = vm.entrypointProvider.get()
                // The cast throws ClassCastException if the navigator is any other type; the new
                // screen is started from the navigator's activity.
                val navigator = vm.navigator as ActivityPaymentNavigator
                val activity = navigator.activity
                val intent = Intent(activity, DiscountsActivity::class.java)
                // Passing true as justAdded makes DiscountsActivity refresh its list in onCreate,
                // and a null discountId adds no scroll extra.
                intent.putExtras(DiscountsActivity.createArguments(true, scrollTarget, entrypoint))
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(0, 0))
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(activityResultLauncher)

        // This enabled callback is tied to this activity's lifecycle and replaces the default back
        // behaviour, so the activity finishes on back only if handleBack makes it do so.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.handleBack()
        }

        setContent {
            ScreenContent()
        }
    }
}
