/*
 * Runs the shared load cycle for the partners screen. Each start or refresh sets LoadingState,
 * runs the subclass's fetchPartners on the given schedulers, and then either hands the result to
 * showPartners or switches to ErrorState on failure. Subclasses decide how data is fetched, which
 * state a loaded result produces, and what opening a partner does.
 */
package app.loyalty.partners2

import androidx.annotation.CallSuper
import app.disposal.addTo
import app.loyalty.partners.state.LoyaltyPartner
import app.loyalty.partners.state.LoyaltyPartnersState
import app.loyalty.partners.state.toLoyaltyPartner
import app.mvi.BaseViewModel
import app.mvi.UiAction
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle

/**
 * View model for the loyalty partners screen.
 */
abstract class LoyaltyPartnersViewModel constructor(
    initialState: LoyaltyPartnersState,
    private val threadScheduler: SchedulerProvider,
) : BaseViewModel<LoyaltyPartnersState, UiAction>(initialState) {

    /**
     * Fetches data and displays the list of loyalty partners.
     */
    private fun loadPartners() {
        // Loading is set before the fetch, so a refresh from the error or content state visibly
        // restarts.
        updateState { toLoadingState(it) }

        // The subscription is added to store alongside the view model's other subscriptions rather
        // than being left unowned.
        fetchPartners()
            .applySchedulersSingle(scheduler = threadScheduler)
            .subscribeBy(
                onError = { onLoadError(it) },
                onSuccess = ::onPartnersLoaded,
            )
            .addTo(store)
    }

    /**
     * Overrides must call super, otherwise no load starts.
     */
    @CallSuper
    open fun onStart() {
        loadPartners()
    }

    /**
     * Refresh the list of loyalty partners to the latest status.
     */
    fun refresh() {
        loadPartners()
    }

    private fun onPartnersLoaded(
        data: LoyaltyPartners,
    ) {
        showPartners(partners = data)
    }

    /**
     * Converts each entry with toLoyaltyPartner; an empty list gives an empty immutable list.
     */
    protected fun List<LoyaltyPartnerEntry>.toPartnerItems(): ImmutableList<LoyaltyPartner> =
        this
            .map { it.toLoyaltyPartner() }
            .toImmutableList()

    protected abstract fun fetchPartners(): Single<LoyaltyPartners>

    abstract fun openPartner(partnerSlug: String)

    protected abstract fun showPartners(partners: LoyaltyPartners)

    /**
     * The throwable is discarded, so every fetch failure looks the same on screen.
     */
    private fun onLoadError(it: Throwable) {
        updateState { toErrorState(it) }
    }

    private fun toErrorState(it: LoyaltyPartnersState) = LoyaltyPartnersState.ErrorState

    private fun toLoadingState(it: LoyaltyPartnersState) = LoyaltyPartnersState.LoadingState
}
