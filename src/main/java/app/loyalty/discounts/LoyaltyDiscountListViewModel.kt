/*
 * Loads the loyalty discount list from LoyaltyInfoSource and turns it into LoyaltyDiscountState
 * for the screen. loadDiscounts sets Loading and runs the source's Single on the given schedulers.
 * On error it sets Error; on success handleDiscountList either navigates straight to a single
 * unused discount with finish = true, or publishes Content with the mapped items. Retry and
 * refresh both rerun the load, and each subscription is added to the base class's store.
 */
package app.loyalty.discounts

import app.analytics.loyalty.LoyaltyNavigator
import kotlinx.collections.immutable.toImmutableList
import app.disposal.addTo
import app.loyalty4.LoyaltyInfoSource
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import loyalty4.DiscountState
import loyalty4.LoyaltyDiscountItem
import loyalty4.LoyaltyDiscountListInfo as LoyaltyScreenDiscountList
import loyaltydiscount.toDiscountStatus
import loyaltydiscount.LoyaltyDiscountItemUI
import loyaltydiscount.LoyaltyDiscountState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

class LoyaltyDiscountListViewModel(
    initialState: LoyaltyDiscountState = LoyaltyDiscountState.Loading,
    private val getLoyaltyDiscountList: LoyaltyInfoSource,
    private val threadScheduler: SchedulerProvider2,
    private val navigator: LoyaltyNavigator,
) : BaseViewModel2<LoyaltyDiscountState, Any>(initialState) {

    fun onRetryClick() {
        loadDiscounts()
    }

    fun onDiscountClick(discountId: String) {
        navigator.goToLoyaltyDiscount(discountId)
    }

    fun handleDiscountList(discountList: LoyaltyScreenDiscountList) {
        // A single discount that is not used yet opens its detail screen directly
        if (discountList.discounts.size == 1 && discountList.discounts.first().state != DiscountState.USED) {
            val id = discountList.discounts.first().discount.id
            navigator.goToLoyaltyDiscount(id, finish = true)
        } else {
            // For example, a list with one USED discount, or with two discounts in any state,
            // falls through to this branch and shows the list.
            setState(
                LoyaltyDiscountState.Content(
                    title = discountList.title,
                    discounts = discountList.discounts.map { it.toListItem() }.toImmutableList()
                )
            )
        }
    }

    fun onRefresh() {
        loadDiscounts()
    }

    /**
     * The domain subtitle becomes the list item's subtitle, and the status is mapped from the
     * item state.
     */
    fun LoyaltyDiscountItem.toListItem() = LoyaltyDiscountItemUI(
        id = discount.id,
        title = discount.title,
        subtitle = discount.subtitle,
        status = state.toDiscountStatus()
    )

    fun loadDiscounts() {
        // Loading is set before subscribing, so retry and refresh also show the loading view until
        // the result arrives.
        setState(LoyaltyDiscountState.Loading)
        getLoyaltyDiscountList.execute()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { setState(LoyaltyDiscountState.Error) },
                onSuccess = { discountList -> handleDiscountList(discountList) },
            )
            .addTo(store)
    }
}
