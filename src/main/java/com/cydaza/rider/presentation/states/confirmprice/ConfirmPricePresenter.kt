package com.cydaza.rider.presentation.states.confirmprice

import app.confirmprice.ConfirmPriceEffect
import app.confirmprice.ConfirmPriceState
import app.map.overlay.MapPoint
import app.presentation.base.BasePresenter2
import confirmprice.ConfirmPriceViewModel
import journey.creation.NordaVanExpiryReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging3.loggerOf
import reachability.ReachabilityStatusSource

/**
 * The confirm price state of the presenter generation. The work is the one of
 * ConfirmPriceViewModel (the same screen's view model in the Compose generation): this presenter
 * starts it, follows its state and effects while the state shows and hands them to the
 * ConfirmPriceView, and passes the view's taps on to it.
 */
class ConfirmPricePresenter internal constructor(
    private val viewModel: ConfirmPriceViewModel,
    reachability: ReachabilityStatusSource
) : BasePresenter2<ConfirmPriceView>() {

    // The collections of the view model's flows, running while the state shows.
    private val jobs = mutableListOf<Job>()

    init {
        setReachabilityProvider(reachability)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewModel.trackJourneyDetails()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // As the Compose screen does on every resume: resumes a pending creation and follows the
        // creation errors.
        viewModel.startNordaVan()
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        cancelJobs()
        val scope = getScope()
        jobs += scope.launch { viewModel.stateFlow.collect { render(it) } }
        jobs += scope.launch { viewModel.eventFlow.collect { handleEffect(it) } }
        // The creation events are handled by the view model as they pass (onEach); collecting is
        // what lets them through.
        jobs += scope.launch { viewModel.createJourneyEventFlow.collect { } }
    }

    override fun onViewWillDisappear() {
        cancelJobs()
        super.onViewWillDisappear()
    }

    override fun onDestroyPresenter() {
        cancelJobs()
        viewModel.disposeAll()
        super.onDestroyPresenter()
    }

    fun onConfirmAndRequestTapped() {
        val view = view
        if (view != null) {
            view.hideKeyboard { viewModel.confirmNordaVan() }
        } else {
            viewModel.confirmNordaVan()
        }
    }

    /**
     * The generic error was dismissed: the rider goes back to the checkout, as the Compose
     * screen's error action does.
     */
    fun onAlertDismissed() {
        viewModel.navigateBack()
    }

    fun onBackTapped() {
        viewModel.cancelNordaVan()
    }

    private fun render(state: ConfirmPriceState) {
        val view = view ?: return
        if (state.loading) view.showLoading() else view.hideLoading()
        state.formattedPrice?.let { view.setNewPrice(it) }
        view.showEstimationPriceLoading(!state.showPrice)
        // The title is shown once the view model has one; which title follows the reason the
        // price has to be confirmed again.
        if (state.title != null) {
            when (viewModel.getNordaVanUIState().value.selectionState) {
                NordaVanExpiryReason.EXPIRED_AND_SURGE -> view.showExpiredAndSurgeMessage()
                NordaVanExpiryReason.LOCATION_CHANGED -> view.showOriginChangedMessage()
                else -> view.showExpiredMessage()
            }
        }
    }

    private fun handleEffect(effect: ConfirmPriceEffect) {
        val view = view ?: return
        when (effect) {
            is ConfirmPriceEffect.RenderMarkers -> {
                view.renderOriginMarker(effect.nordaVanUI)
                effect.nordaVanUI.originPoint?.let { view.centerMapToPosition(MapPoint(it)) }
            }
            is ConfirmPriceEffect.ShowGenericError -> view.showGenericVehicleTypeError()
            // This view has no authentication dialogs (their retry is what the view model logs):
            // the rider sees the generic error.
            is ConfirmPriceEffect.ShowSCAErrorDialog,
            is ConfirmPriceEffect.ShowSCATimeoutDialog -> view.showGenericVehicleTypeError()
            else -> loggerOf(this).debug("Unhandled confirm price effect $effect")
        }
    }

    private fun cancelJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
