package com.cydaza.rider.presentation.states.hired

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import app.disposal.addTo
import app.imageloader.ImageSource
import app.journey.creation.JourneyCanceler
import app.journey.creation.QuaneVanFetch
import app.journey.routing.TravelStateNavigator
import app.journey.state2.RHStateName
import app.presentation.base.BasePresenter2
import app.state.recovery.StateRecovery
import com.cydaza.rider.R
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.customviews.action_list.Action
import com.cydaza.rider.presentation.states.destination_selection.DisclaimerUI
import com.cydaza.rider.presentation.utils.TextWrapper
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

/**
 * The hired state of the home screen: a driver has taken the journey and is on the way to the
 * pickup. The presenter follows the journey's realtime state (QuaneVanFetch, over the
 * RHStateManager) while the state shows, hands each HIRED update to the view as a StateUI, offers
 * the share and cancel actions, and shows the hot hire dialog and the pickup disclaimer of the
 * journey the state was opened with.
 */
class HiredPresenter(
    stateWrapper: StateRecovery,
    private val quaneVanFetch: QuaneVanFetch,
    private val journeyCanceler: JourneyCanceler,
    private val travelStateNavigator: TravelStateNavigator,
    private val threadScheduler: SchedulerProvider2,
    reachability: ReachabilityStatusSource
) : BasePresenter2<HiredView>() {

    private val quaneVan = stateWrapper.getOrCreateState(UiStateName.RhHired)

    /**
     * The last HIRED state handed to the view; null until the first update arrives.
     */
    private var lastState: StateUI? = null

    /**
     * The subscription to the state stream; replaced, not doubled, when the stream is followed
     * again after the connection comes back.
     */
    private var stateSubscription: Disposable? = null

    // The hot hire dialog is shown once per presenter, not on every attach.
    private var hotHireDialogShown = false

    init {
        setReachabilityProvider(reachability)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val view = view ?: return
        if (quaneVan.isHotHire && !hotHireDialogShown) {
            hotHireDialogShown = true
            view.showHotHireDialog()
        }
        val disclaimer = quaneVan.disclaimer
        if (disclaimer != null) {
            view.initSpecialLocationInfo(disclaimer.toDisclaimerUI())
        } else {
            view.hideSpecialLocationInfo()
        }
        view.configureActionList(createActions())
    }

    /**
     * The state stream is followed only while the state shows: the disposables are cleared when
     * the presenter pauses.
     */
    override fun onViewWillAppear() {
        super.onViewWillAppear()
        lastState?.let { render(it) }
        observeJourneyState()
    }

    override fun onReachabilityHook() {
        observeJourneyState()
    }

    private fun observeJourneyState() {
        stateSubscription?.dispose()
        stateSubscription = quaneVanFetch.fetchState(quaneVan.journeyId)
            // StateUI is only built for HIRED: the home screen router moves on for the others,
            // and StateUI throws for TERMINATED and RESERVE.
            .filter { it.name == RHStateName.HIRED }
            .map { StateUI(it) }
            .subscribeBy(
                onNext = { render(it) },
                onError = { loggerOf(this).error("Error on the hired state stream of journey ${quaneVan.journeyId}") }
            ).addTo(disposables)
    }

    private fun render(state: StateUI) {
        lastState = state
        val view = view ?: return
        view.renderState(state)
        view.setSubtitle(TextWrapper(R.string.view_journey_infobox_hired_subtitle))
    }

    private fun createActions(): List<Action> {
        val actions = mutableListOf<Action>()
        // Share is offered only when the journey has a link to share.
        if (!quaneVan.shareURL.isNullOrBlank()) {
            actions.add(Action(title = TextWrapper(R.string.journey_action_share), onClick = ::onShareTapped))
        }
        actions.add(Action(title = TextWrapper(R.string.cancel), icon = R.drawable.ic_close, onClick = ::onCancelTapped))
        return actions
    }

    private fun onShareTapped() {
        val shareUrl = lastState?.shareURL ?: quaneVan.shareURL ?: return
        val context = view?.getCurrentContext() ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, shareUrl)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_journey_title)))
    }

    private fun onCancelTapped() {
        val driverName = (lastState?.driver ?: quaneVan.driver)?.name
        view?.showCancelConfirmationLegacy(driverName, onAccept = ::cancelJourney, onCancel = {})
    }

    /**
     * The cancel button loads until the server answers; on success the realtime state moves the
     * home screen on, on error the view shows it.
     */
    private fun cancelJourney() {
        view?.cancelLoading = true
        journeyCanceler.cancelJourney(quaneVan.journeyId)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onComplete = { view?.cancelLoading = false },
                onError = {
                    view?.cancelLoading = false
                    view?.showCancelError()
                }
            ).addTo(disposables)
    }

    /**
     * The driver's stop marker was tapped: the infobox names the stop the driver is heading to.
     */
    fun onStopTapped() {
        val stop = lastState?.nextStop ?: return
        view?.setSubtitle(TextWrapper(stop.nameOrAddress))
    }

    /**
     * The driver's picture was tapped: the infobox shows the car to look for.
     */
    fun onDriverTapped(driver: Driver?) {
        if (driver == null) return
        val vehicle = lastState?.vehicle ?: quaneVan.vehicle ?: return
        view?.setSubtitle(TextWrapper("${vehicle.plate} · ${vehicle.color}"))
    }

    /**
     * The disclaimer was tapped; its payload is the link of its "more info", opened when present.
     */
    fun onDisclaimerSelected(title: String?, payload: String?) {
        if (payload.isNullOrBlank()) return
        val context = view?.getCurrentContext() ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payload)))
        } catch (error: ActivityNotFoundException) {
            loggerOf(this).error("No screen opens the link of disclaimer $title")
        }
    }

    /**
     * The view has drawn the state's markers. A state that came with a cancel reason ends the
     * hired state: the rider goes home.
     */
    fun onStateCancelled() {
        if (lastState?.cancelReason != null) {
            travelStateNavigator.navigateTo(TripUiState.HomeState)
        }
    }

    private fun Disclaimer.toDisclaimerUI(): DisclaimerUI = DisclaimerUI(
        title = TextWrapper(title),
        subtitle = description?.let { TextWrapper(it) },
        leftIcon = iconUrl?.let { ImageSource.UrlSource(it) },
        type = type,
        clickPayload = disclaimerMoreInfo?.deeplink,
        backgroundColorResId = R.color.default_surface_secondary,
        tintColorResId = R.color.default_body_text_primary
    )
}
