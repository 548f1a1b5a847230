/*
 * Shows the discounts list and turns launch extras and returned results into view-model state.
 * createArguments encodes an optional scroll target as one of three extras, and onCreate decodes
 * those extras back into viewModel.scrollTarget. The list is refreshed in a lifecycleScope
 * coroutine when the activity is launched with the just-added flag, or when request 1001 comes
 * back with RESULT_OK. A promo-code extra opens the add-voucher flow directly, but only on first
 * creation.
 */
package com.cydaza.rider.paymentprofile.ui.discounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.base.BaseActivity2 as BaseActivity
import unnamed.DiscountId
import unnamed.DiscountsViewModel
import unnamed.EventBus
import unnamed.LoyaltyTarget
import app.viewmodel.RiderViewModelFactory as MyPlaceDetailFactory
import unnamed.PendingClaimTarget
import app.analytics.journey5.IntentResultLauncher as ResultLauncher
import unnamed.ResultLauncherProvider
import unnamed.ScreenContent
import unnamed.ScrollTarget

class DiscountsActivity : BaseActivity(), ResultLauncherProvider {

    companion object {
        fun createArguments(
            justAdded: Boolean,
            scrollTarget: ScrollTarget?,
            entrypoint: PaymentProfileEntrypoint
        ): Bundle {
            return bundleOf(
                "extra_discount_just_added" to justAdded,
                "extra_entry_point" to entrypoint,
            ).apply {
                // Each target sets exactly one extra; for example, LoyaltyTarget adds only
                // extra_scroll_to_loyalty = true. Null adds nothing, and return@apply leaves only
                // the lambda, so the bundle is still returned.
                when (scrollTarget) {
                    is DiscountId -> putString("extra_scroll_to_discount_id", scrollTarget.id)
                    LoyaltyTarget -> putBoolean("extra_scroll_to_loyalty", true)
                    PendingClaimTarget -> putBoolean("extra_scroll_to_pending_claim", true)
                    null -> return@apply
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: MyPlaceDetailFactory

    @Inject
    override lateinit var activityResultLauncher: ResultLauncher

    private val viewModel: DiscountsViewModel by viewModels { viewModelFactory }
    private val eventBus: EventBus = EventBus()
    private val entrypoint by lazy {
        // The as? cast yields null when the extra is absent or holds another type.
        intent.extras?.get("extra_entry_point") as? PaymentProfileEntrypoint
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 &&
            resultCode == Activity.RESULT_OK
        ) {
            // If there is no discount id, the view model keeps whatever scroll target it already
            // holds. The target is assigned before refreshDiscounts launches, so it is in place
            // when refreshDiscountsBlock runs.
            data?.getStringExtra("extra_discount_id")?.let { discountId ->
                viewModel.scrollTarget = DiscountId(discountId)
            }
            refreshDiscounts()
        }
    }

    private fun refreshDiscounts() {
        // lifecycleScope cancels the refresh if the activity is destroyed before the refresh
        // finishes.
        lifecycleScope.launch {
            viewModel.refreshDiscountsBlock(activity = this@DiscountsActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(0, 0))
        RiderApplication.getFromActivity(this).createPresenter(this)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(activityResultLauncher)

        val discountId = intent.getStringExtra("extra_scroll_to_discount_id")
        val scrollToLoyalty = intent.getBooleanExtra("extra_scroll_to_loyalty", false)
        val scrollToPendingClaim = intent.getBooleanExtra("extra_scroll_to_pending_claim", false)
        // The checks run in a fixed priority. An intent holding both a discount id and the loyalty
        // flag yields DiscountId, and the pending-claim flag counts only when the other two are
        // absent.
        val scrollTarget = when {
            discountId != null -> DiscountId(discountId)
            scrollToLoyalty -> LoyaltyTarget
            scrollToPendingClaim -> PendingClaimTarget
            else -> null
        }
        scrollTarget?.let { viewModel.scrollTarget = it }

        setContent {
            ScreenContent()
        }

        // This flag is read on every onCreate, including recreation, so a just-added launch
        // refreshes again each time the activity is recreated.
        val discountJustAdded = intent.getBooleanExtra(
            "extra_discount_just_added",
            false,
        )
        if (discountJustAdded) {
            refreshDiscounts()
        }

        // This guard keeps the add-voucher flow from reopening when the activity is recreated;
        // createArguments does not write extra_promo_code or extra_auto_claim.
        if (savedInstanceState == null) {
            val promoCode = intent.getStringExtra("extra_promo_code")
            val isAutoClaim = intent.getBooleanExtra("extra_auto_claim", false)
            promoCode?.let {
                viewModel.navigator.showAddVoucherDirectly(
                    code = it,
                    isAutoClaim = isAutoClaim,
                    entrypoint = viewModel.entrypoint ?: PaymentProfileEntrypoint.MENU,
                )
            }
        }
    }
}
