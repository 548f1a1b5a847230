/*
 * Drives the detail screen for one loyalty discount. It loads the discount into a Loading, Content
 * or Error view state, lets the user claim it, and tracks analytics for the view and the claim
 * tap. The handlers live in the companion object; they get the view model passed in and write
 * state or one-off ClaimResult events back to it. A claim first marks the current Content as
 * claiming, then refetches the discount once the submit completes. DiscountDetailFactory holds the
 * shared dependencies and adds a discount id for each screen.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loyalty4.DiscountRepository
import app.loyalty4.SubmitLoyaltyParams
import disposal.addTo
import disposal.ignore
import logging3.logger
import loyalty2.ClaimResult
import loyalty2.LoyaltyDiscountViewState
import loyalty2.toLoyaltyDiscountDetailUI
import loyalty4.LinkAccountParams
import loyalty4.LoyaltyDiscountItem
import app.analytics.loyalty.AnalyticsLevel
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.analytics.loyalty.LoyaltyNavigator
import loyaltydiscount.DiscountStatus
import app.loyalty3.LoyaltyLevelSource
import mvi.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy as h
import scheduling.SchedulerProvider
import scheduling.applySchedulers

/**
 * initialState defaults to Loading, and the factory below never passes it, so each view model it
 * creates starts in Loading.
 */
class LoyaltyDiscountDetailViewModel(
    initialState: LoyaltyDiscountViewState = LoyaltyDiscountViewState.Loading,
    private val discountId: String,
    private val analyticsService: AnalyticsTracker,
    private val getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
    private val threadScheduler: SchedulerProvider,
    private val getLoyaltyDiscountDetails: DiscountRepository,
    private val claimLoyaltyDiscount: SubmitLoyaltyParams,
    private val navigator: LoyaltyNavigator
) : BaseViewModel<LoyaltyDiscountViewState, ClaimResult>(initialState) {

    /**
     * Resets to Loading before each fetch, so a retry from Error shows progress again. The first
     * lambda handles failure and the second maps the item to Content, and the subscription is
     * added to store.
     */
    fun loadDiscount() {
        setState(LoyaltyDiscountViewState.Loading)

        getLoyaltyDiscountDetails.fetchDiscount(discountId)
            .applySchedulers(threadScheduler)
            .h(
                { onLoadError(this, it) },
                { onDiscountLoaded(this, it) }
            ).addTo(store)
    }

    /**
     * Reloads both: the tier only feeds the view analytics event, while the discount decides what
     * the screen shows.
     */
    fun refresh() {
        loadTier()
        loadDiscount()
    }

    fun claimDiscount(){
        // A claim goes ahead only when the screen shows Content for an AVAILABLE discount with no
        // claim already in progress, so a second tap cannot submit twice.
        val viewState = state as? LoyaltyDiscountViewState.Content ?: return
        if (viewState.data.state != DiscountStatus.AVAILABLE || viewState.isClaiming) return

        analyticsService.track(LoyaltyAnalyticsEvent.DiscountButtonTap)
        // The claiming flag is set on the state read before the claim started
        updateState { viewState.withClaiming() }
        // andThen starts the fetch only after the submit completes. If the submit fails, the fetch
        // never runs and the error goes to onClaimError along with viewState.
        claimLoyaltyDiscount.submit(LinkAccountParams.Discount(discountId))
            .andThen(
                getLoyaltyDiscountDetails.fetchDiscount(discountId)
            )
            .applySchedulers(threadScheduler)
            .h(
                {
                    LoyaltyDiscountDetailViewModel.onClaimError(
                        this,
                        viewState,
                        it
                    )
                },
                { onClaimSuccess(this, it) }
            ).addTo(store)
    }

    fun onHomeClicked() {
        navigator.goToHome()
    }

    fun onRetryClicked() {
        loadDiscount()
    }

    /**
     * Errors here are only logged and never change the screen state.
     */
    fun loadTier() {
        getLoyaltyAnalyticsLevel.execute()
            .applySchedulers(threadScheduler)
            .h(
                {
                    LoyaltyDiscountDetailViewModel.onTierError(
                        this,
                        it
                    )
                },
                {
                    LoyaltyDiscountDetailViewModel.onTierLoaded(
                        this,
                        it
                    )
                }
            ).ignore()
    }

    companion object {
        private fun onDiscountLoaded(
            viewModel: LoyaltyDiscountDetailViewModel,
            discountItem: LoyaltyDiscountItem
        ) {
            viewModel.setState(LoyaltyDiscountViewState.Content(discountItem.toLoyaltyDiscountDetailUI()))
        }

        private fun onLoadError(viewModel: LoyaltyDiscountDetailViewModel, it: Throwable) {
            viewModel.setState(LoyaltyDiscountViewState.Error)
        }

        /**
         * The cast holds because claimDiscount only calls this on a Content state.
         */
        private fun LoyaltyDiscountViewState.withClaiming(): LoyaltyDiscountViewState {
            return (this as LoyaltyDiscountViewState.Content).copy(isClaiming = true)
        }

        /**
         * Emits ClaimError first, then restores the Content captured before the claim with
         * isClaiming cleared, so the button can be tapped again.
         */
        private fun onClaimError(
            viewModel: LoyaltyDiscountDetailViewModel,
            previousState: LoyaltyDiscountViewState.Content,
            it: Throwable
        ) {
            viewModel.emitEvent(ClaimResult.ClaimError)
            viewModel.setState(previousState.copy(isClaiming = false))
        }

        /**
         * The state is rebuilt from the refetched item rather than copied, so the screen shows the
         * status returned after the claim.
         */
        private fun onClaimSuccess(
            viewModel: LoyaltyDiscountDetailViewModel,
            discountItem: LoyaltyDiscountItem
        ) {
            viewModel.emitEvent(ClaimResult.ClaimSuccess)
            viewModel.setState(LoyaltyDiscountViewState.Content(discountItem.toLoyaltyDiscountDetailUI()))
        }

        private fun onTierError(viewModel: LoyaltyDiscountDetailViewModel, it: Throwable) {
            viewModel.logger().error(it, "Error fetching tier ")
        }

        private fun onTierLoaded(
            viewModel: LoyaltyDiscountDetailViewModel,
            it: AnalyticsLevel
        ) {
            viewModel.analyticsService.track(LoyaltyAnalyticsEvent.DiscountViewEvent(it))
        }
    }

    /**
     * Holds the dependencies shared by every discount screen. createFactory pairs them with one
     * discount id to give the ViewModelProvider factory for that screen.
     */
    class DiscountDetailFactory(
        private val analyticsService: AnalyticsTracker,
        private val getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
        private val threadScheduler: SchedulerProvider,
        private val getLoyaltyDiscountDetails: DiscountRepository,
        private val claimLoyaltyDiscount: SubmitLoyaltyParams,
        private val navigator: LoyaltyNavigator
    ) {

        fun createFactory(discountId: String): ViewModelProvider.Factory =
            DiscountDetailViewModelFactory(discountId, this)

        class DiscountDetailViewModelFactory(
            private val discountId: String,
            private val factory: DiscountDetailFactory
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only this view model type, or a supertype of it, is built and any other class
                // throws, which is what keeps the unchecked cast to T sound.
                if (modelClass.isAssignableFrom(LoyaltyDiscountDetailViewModel::class.java)) {
                    return LoyaltyDiscountDetailViewModel(
                        discountId = discountId,
                        analyticsService = factory.analyticsService,
                        getLoyaltyAnalyticsLevel = factory.getLoyaltyAnalyticsLevel,
                        threadScheduler = factory.threadScheduler,
                        getLoyaltyDiscountDetails = factory.getLoyaltyDiscountDetails,
                        claimLoyaltyDiscount = factory.claimLoyaltyDiscount,
                        navigator = factory.navigator
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
