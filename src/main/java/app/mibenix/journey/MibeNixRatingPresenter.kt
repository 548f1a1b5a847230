/*
 * Runs the rating screen shown after a shared-vehicle journey. On attach it reads the cached state
 * to set the title, loads the feedback reasons for each score and starts the banner ads. On resume
 * it subscribes to rating-state emissions, which set currentJourney, render the journey and price
 * link, and may open the JalnoRia flow. Most user actions return early while currentJourney is
 * null, so they only work after the first emission. A chosen score shows a reaction and its
 * reasons, and submitting sends the rating and then either navigates to the feedback state or
 * dispatches TERMINATE.
 */
package app.mibenix.journey

import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsTracker
import ratings.mibenix.MibeNixRatingEvent
import app.disposal.DisposeBag
import app.disposal.addTo
import app.journey.ratings.RatingScore
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsState
import app.journey.state.AsStateSource
import app.map.overlay.MapConfiguration
import app.trip.TripAction
import app.alvalin.MibeNixStateSource
import app.alvalin.StateChangeFilter
import app.alvalin.TravelState
import app.alvalin.TripUiState
import app.alvalin.UiStateName
import app.strings.StringProvider
import app.ui.base.RideType
import app.ui.overlay.ActionButtonsView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletableBy
import app.assets.VehicleType
import advertisement2.AdvertisementBannerUIData as AdvertisementBanner
import welnetec.MibeNixJourneyUi
import ads.banner.BannerAdController
import ads.banner.BannerAdState
import com.cydaza.movo.domain.configuration.JalnoRiaFlow
import com.cydaza.rider.R
import journey.JourneyChecker
import journey.JourneyClearer
import journey.control.JourneyActionDispatcher
import logging.loggerOf
import app.rating.submit.SendRatingUseCase
import ratingfeedback.RatingFeedbackElementUI as RatingFeedbackElement
import ratingfeedback.ReasonOptionItem
import ratingfeedback.toReasonElement
import rating4.MibeNixOptionsSource
import rating4.JourneyRating
import rating4.RatingOption
import reachability.ReachabilityStatusSource
import rider.ads.tracking.AnalyticsEventKey
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import ui.map.MapPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MibeNixRatingPresenter(
        reachabilityStatusSource: ReachabilityStatusSource,
        private val analyticsService: AnalyticsTracker,
        private val getRatingOptionsUseCase: MibeNixOptionsSource,
        private val sendRatingUseCase: SendRatingUseCase,
        private val sendMovoActionUseCase: JourneyActionDispatcher,
        private val travelStateNavigator: TravelStateNavigator,
        private val asRatingNavigator: MibeNixFinishNavigator,
        private val wasJalnoRiaSentUseCase: JourneyChecker,
        private val resourceProvider: StringProvider,
        private val setJalnoRiaAsSent: JourneyClearer,
        private val subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        private val getCachedASStateUseCase: AsStateSource,
        private val advertisementsController: BannerAdController,
        private val threadScheduler: SchedulerProvider
) : MapPresenter<MibeNixRatingView>(reachabilityStatusSource) {

    /**
     * The score from the latest onRatingSelected call, read only by badReasonId to decide whether
     * the reason id is passed on.
     */
    private var selectedRatingOption: RatingScore? = null
    /**
     * Set to the reportUrl of the first option flagged bad on each options emission. It becomes
     * null again if a later emission has no such option.
     */
    private var selectedReasonId: String? = null
    /**
     * Not stored: execute() runs on every read, so two reads in one method may return different
     * states.
     */
    private val cachedASState get() = getCachedASStateUseCase.execute()
    val badReasonId: String?
        get() {
            // If the last selection was REGULAR or EXCELLENT, or nothing was selected, this yields
            // null. The feedback state built in navigateToRatingScreen then carries no reason id.
            return if (selectedRatingOption == RatingScore.BAD) selectedReasonId else null
        }
    private val ratingOptionsDisposables = DisposeBag()
    /**
     * These defaults stay in use until onRatingOptionsReasons replaces them. Each of the three
     * lists is replaced on its own.
     */
    private var badReasons: List<ReasonOptionItem> = FeedbackReasons.badReasons()
    private var regularReasons: List<ReasonOptionItem> = FeedbackReasons.regularReasons()
    private var excellentReasons: List<ReasonOptionItem> = FeedbackReasons.excellentReasons()
    private val sharingState = RideType.None
    /**
     * Limits the loader, the help-contact setup and the options-view analytics event to the first
     * selection of this presenter's life; later selections skip them.
     */
    private var isFirstRating = true
    override val mapMode: RideType get() = sharingState
    val advertisements: Flow<BannerAdState>
        get() = advertisementsController.getState()
    /**
     * Built once, so buildMapSettings returns the same configuration every time, with no user
     * location and no gestures.
     */
    private val screenFlags = MapConfiguration(
            showUserLocation = false,
            gesturesEnabled = false
    )

    override fun onViewAttached() {
        super.onViewAttached()
        // Clears the reaction title and rating options first. Without cached state the title stays
        // hidden until renderJourney runs.
        resetViewState()
        // When no state is cached, neither the title nor the options load happens here, and the
        // reasons keep their FeedbackReasons defaults.
        cachedASState?.let {
            showHowItWentTitle(it.asset.type.rawValue)
            loadRatingOptions(it.id)
        }
        applyLocationOptions()
        observeAdvertisements()
        // Asks for the banner for this screen's key. The collector started on the line above
        // forwards whatever getState() then emits.
        advertisementsController.showBannerAdForScreen(AnalyticsEventKey.ASSET_SHARING_RATING)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        // Clears only the options subscription. Travel-state, submit and terminate subscriptions
        // are kept in disposables instead.
        ratingOptionsDisposables.clear()
        advertisementsController.clear()
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Subscribes again on every resume, and each subscription is added to disposables.
        loadTravelState()
    }

    override fun onPresenterStarted() {
    }

    private fun observeAdvertisements() {
        getScope().launch {
            // Runs until the flow completes or the launching coroutine is cancelled, handing each
            // state to AdvertisementCollector.
            advertisements.collect(AdvertisementCollector(this@MibeNixRatingPresenter))
        }
    }

    private fun onAdBannerData(adBannerData: AdvertisementBanner?) {
        // Nothing is tracked when no state is cached. A null banner is still tracked as a view
        // event without ad data.
        cachedASState?.let { trackAdBannerShown(it, adBannerData) }
    }

    /**
     * For each score, takes the first option flagged for it and converts its feedbacks. If that
     * option is missing or its ratingFeedbacks is null, the earlier list stays. For example, a
     * list holding only an excellent option replaces excellentReasons alone.
     */
    fun onRatingOptionsReasons(list: List<RatingOption>) {
        list.firstOrNull { it.bad }?.ratingFeedbacks?.map { it.toReasonElement() }?.let {
            badReasons = it
        }
        list.firstOrNull { it.regular }?.ratingFeedbacks?.map { it.toReasonElement() }?.let {
            regularReasons = it
        }
        list.firstOrNull { it.excellent }?.ratingFeedbacks?.map { it.toReasonElement() }?.let {
            excellentReasons = it
        }
    }

    private fun onRatingOptionsError(it: Throwable) {
        loggerOf(this@MibeNixRatingPresenter).error(it, "Error getting the movo rating options")
    }

    private fun onRatingOptionsLoaded(it: List<RatingOption>) {
        // Runs before the reasons are replaced, and is overwritten on every emission of the
        // options stream.
        selectedReasonId = it.firstOrNull { it.bad }?.reportUrl
        onRatingOptionsReasons(it)
    }

    /**
     * Uses the default shouldNavigateToConfirmation = true, so after a failed submit the journey
     * is still terminated and, once that succeeds, the feedback state opens.
     */
    private fun onRatingSubmitError(it: Throwable) = terminateJourney()

    private fun onRatingSent(it: RatingScore, journey: MibeNixJourneyUi) {
        when (it) {
            // REGULAR and BAD go to the feedback state directly, with no TERMINATE dispatched
            // here. EXCELLENT terminates without navigating.
            RatingScore.REGULAR, RatingScore.BAD -> navigateToRatingScreen(journey)
            RatingScore.EXCELLENT -> terminateJourney(shouldNavigateToConfirmation = false)
        }
    }

    private fun loadTravelState() {
        val journeyId = cachedASState?.id ?: ""

        // Emits only while the UI state is AsRating, filtered by price state changes. Each
        // emission runs on the schedulers from threadScheduler before onTravelStateLoaded.
        subscribeToTravelStatesUIUseCase.executeOnlyForState<TravelState.MibeNixState, TripUiState.MibeNixUiState.AssetActiveUiState.AssetRatingState>(
                journeyId,
                StateChangeFilter.RideStateChange.PriceStateChange,
                onlyForState = UiStateName.AsRating)
                .applySchedulersObservable(threadScheduler)
                .subscribeBy(
                        onError = {logTravelStateError(it)},
                        onNext = {onTravelStateLoaded(it)}
                ).addTo(disposables)
    }

    private fun logTravelStateError(it: Throwable) {
        loggerOf(this).error(it, "Error getting the state")
    }

    fun renderJourney(journeyUI: MibeNixJourneyUi) {
        showHowItWentTitle(journeyUI.asset.asset.type.rawValue)
        view?.showJourney(journeyUI)
    }

    private fun onTravelStateLoaded(travelStateUI: TripUiState.MibeNixUiState.AssetActiveUiState.AssetRatingState) {
        // Assigned before any other step, because rating, skip, submit, terminate and ad-click
        // handlers all read currentJourney.
        currentJourney = travelStateUI.state
        renderJourney(travelStateUI.state)
        handleJourneyLink(travelStateUI.state)
        // Checked on every emission. Once sendJalnoRiaAndNavigate marks the id, later emissions
        // for it are expected to fail this check.
        if (shouldSendJalnoRia(travelStateUI.state))
            sendJalnoRiaAndNavigate(travelStateUI.state)
    }

    private fun logTerminateError(it: Throwable) {
        loggerOf(this).error(it, "Terminate Journey Action Failed")
    }

    private fun onTerminateSuccess(shouldNavigateToConfirmation: Boolean, journey: MibeNixJourneyUi) {
        if (shouldNavigateToConfirmation)
            navigateToRatingScreen(journey)
    }

    /**
     * Requires isCurrentJourney to return exactly false and a flow other than NONE; with NONE
     * nothing is opened.
     */
    fun shouldSendJalnoRia(newState: MibeNixJourneyUi) = wasJalnoRiaSentUseCase.isCurrentJourney(newState.id) == false
            && newState.jalnoRiaFlow != JalnoRiaFlow.NONE

    /**
     * The feedback state carries badReasonId, which is non-null only after a BAD selection whose
     * options gave a reportUrl.
     */
    fun navigateToRatingScreen(journeyUI: MibeNixJourneyUi) =
            travelStateNavigator.navigateTo(TripUiState.MibeNixUiState.AssetActiveUiState.AssetFeedbackState(
                    journeyUI,
                    badReasonId))

    fun loadRatingOptions(journeyId: String) {
        // Unlike loadTravelState, no schedulers are applied, so results arrive on whatever thread
        // the options source uses.
        getRatingOptionsUseCase.observeMibeNixOptions(journeyId).subscribeBy(
                onError = {onRatingOptionsError(it)},
                onNext = {onRatingOptionsLoaded(it)}
        ).addTo(ratingOptionsDisposables)
    }

    fun handleJourneyLink(journey: MibeNixJourneyUi) {
        // The shown event is tracked on every emission, before the link is updated.
        trackJourneyShown(journey)
        val price = journey.priceFormatted

        // A formatted price shows the link. While the price is still awaited the link is left as
        // it is, and otherwise it is hidden.
        when {
            price != null -> view?.showJourneyLink(price)
            journey.shouldWaitForThePrice -> {}
            else -> view?.hideJourneyLink()
        }
    }

    fun sendJalnoRiaAndNavigate(journey: MibeNixJourneyUi) {
        // Runs before openJalnoRia. shouldSendJalnoRia checks
        // wasJalnoRiaSentUseCase on every travel state emission for this journey id.
        setJalnoRiaAsSent.clearJourney(journey.id)

        // The optional flag is true only for JalnoRiaFlow.OPTIONAL. Every other flow that gets
        // here passes false.
        asRatingNavigator.openJalnoRia(journey.id,
                journey.asset.asset.id,
                journey.asset.asset.type.rawValue,
                journey.jalnoRiaFlow == JalnoRiaFlow.OPTIONAL,
                journey.asset.asset.provider.name)
    }

    /**
     * UpdateAdvertisement passes its data on to analytics and the view. Every other state passes
     * null to both.
     */
    private inner class AdvertisementCollector(private val presenter: MibeNixRatingPresenter) : FlowCollector<BannerAdState> {
        override suspend fun emit(value: BannerAdState) {
            when(value) {
                is BannerAdState.UpdateAdvertisement -> {
                    presenter.onAdBannerData(value.adBannerData)
                    presenter.view?.showAdvertisement(value.adBannerData)
                }
                else -> {
                    presenter.onAdBannerData(null)
                    presenter.view?.showAdvertisement(null)
                }
            }
        }
    }

    /**
     * Returns the shared screenFlags instance.
     */
    override fun buildMapSettings(): MapConfiguration = screenFlags

    fun trackAdBannerShown(state: AsState, adBannerData: AdvertisementBanner?) {
        // The ad data is attached to the ratings view event, so each banner update records one
        // view event.
        analyticsService.track(AssetRatingJourneyEvent.MelvoVelRatingsViewEvent(
                journeyId = state.id,
                serviceType = "MibeNix",
                assetId = state.asset.id,
                assetType = state.asset.type.rawValue,
                provider = state.asset.provider.name,
                source = MibeNixOrigin.ASSET_SHARING,
                adBannerData = adBannerData))
    }

    fun onAdBannerClicked(data: AdvertisementBanner) {
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(data))
        // Before the first travel state, currentJourney is null and so is the id passed here. The
        // ad is opened only when the banner has an action.
        advertisementsController.trackBannerEvent(data, currentJourney?.id)
        if (data.action != null)
            advertisementsController.showBannerAd(data, currentJourney?.id)
    }

    fun trackJourneyShown(state: MibeNixJourneyUi) {
        analyticsService.track(AssetRatingJourneyEvent.AssetRatingJourneyUpdateEvent(
                assetId = state.asset.asset.id,
                assetType = state.asset.supportedAsset.name,
                provider = state.asset.asset.provider.name,
                journeyId = state.id,
                duration = state.durationFormatted,
                revenue = state.priceFormatted,
                shouldWaitForThePrice = state.shouldWaitForThePrice,
                finishAt = state.finishAt?.time.toString()))
    }

    fun trackMibeNixInfo() {
        // Does nothing until a journey has been loaded.
        currentJourney?.let { analyticsService.track(MibeNixRatingEvent.PriceTapEvent(it.asset.asset.provider.name, it.asset.asset.type.rawValue)) }
    }

    var currentJourney: MibeNixJourneyUi? = null

    fun onRatingSelected(ratingOptionValue: RatingScore) {
        // Selections made before the first travel state are ignored, including the analytics and
        // the reaction.
        val journey = currentJourney ?: return
        selectedRatingOption = ratingOptionValue
        if (isFirstRating) {
            view?.showRatingLoader()
            (view as? ActionButtonsView)?.configureHelpContact(RideType.None)
            isFirstRating = false
            analyticsService.track(AssetRatingJourneyEvent.JourneyRatingOptionsViewEvent(journeyId = journey.id,
                    serviceType = "MibeNix",
                    source = MibeNixOrigin.ASSET_SHARING))
        }
        // Shown on every selection, after the first-time setup above.
        view?.showSending()
        analyticsService.track(AssetRatingJourneyEvent.JourneyRatingRateEvent(journeyId = journey.id,
                        serviceType = "MibeNix",
                        rating = ratingOptionValue.ratingScore,
                        assetId = journey.asset.asset.id,
                        assetType = journey.asset.asset.type.rawValue,
                        provider = journey.asset.asset.provider.name,
                        source = MibeNixOrigin.ASSET_SHARING))
        // The reaction replaces the how-it-went title set on attach or in renderJourney.
        showReactionForRating(ratingOptionValue)
        showReasonsForRating(ratingOptionValue)
    }

    fun showReasonsForRating(ratingOptionValue: RatingScore) {
        when(ratingOptionValue) {
            RatingScore.BAD -> view?.showReasons(badReasons)
            RatingScore.REGULAR -> view?.showReasons(regularReasons)
            RatingScore.EXCELLENT -> view?.showReasons(excellentReasons)
        }
    }

    /**
     * A null score sends nothing: it terminates with confirmation navigation on. A non-null score
     * shows loading and submits.
     */
    fun submitRatingWithReasons(ratingOptionValue: RatingScore?, selectedReasons: List<RatingFeedbackElement>) {
        ratingOptionValue?.let {
            view?.setLoading(true)
            sendRating(it, selectedReasons)
        }?: terminateJourney()
    }

    fun showHowItWentTitle(assetType: String) {
        // Compares the raw type string with the scooter, moped and car raw values. Any other type
        // gets the default title.
        val title = when(assetType) {
            VehicleType.SCOOTER.rawValue -> resourceProvider.getString(R.string.rating_as_how_it_went_title_scooter)
            VehicleType.MOPED.rawValue -> resourceProvider.getString(R.string.rating_as_how_it_went_title_moped)
            VehicleType.CAR.rawValue -> resourceProvider.getString(R.string.rating_as_how_it_went_title_car)
            else -> resourceProvider.getString(R.string.rating_reaction_default_title)
        }
        val subtitle = resourceProvider.getString(R.string.rating_reaction_default_subtitle)
        view?.showReaction(title, subtitle)
    }

    fun resetViewState() {
        view?.hideReactionTitle()
        view?.hideRatingOptions()
    }

    fun showReactionForRating(ratingOptionValue: RatingScore) = when(ratingOptionValue) {
        RatingScore.BAD -> showBadReaction()
        RatingScore.REGULAR -> showRegularReaction()
        RatingScore.EXCELLENT -> showExcellentReaction()
    }

    fun showBadReaction() {
        val title = resourceProvider.getString(R.string.rating_reaction_bad_title)
        val subtitle = resourceProvider.getString(R.string.rating_reaction_bad_subtitle)
        view?.showReaction(title, subtitle)
    }

    fun showExcellentReaction() {
        val title = resourceProvider.getString(R.string.rating_reaction_good_title)
        val subtitle = resourceProvider.getString(R.string.rating_reaction_good_subtitle)
        view?.showReaction(title, subtitle)
    }

    fun showRegularReaction() {
        val title = resourceProvider.getString(R.string.rating_reaction_regular_title)
        val subtitle = resourceProvider.getString(R.string.rating_reaction_regular_subtitle)
        view?.showReaction(title, subtitle)
    }

    // Back navigation skips the rating; the event is always consumed.
    fun onBackPressed(): Boolean {
        // The skip is also ignored when no journey is loaded, though true is still returned.
        skipRating()
        return true
    }

    fun skipRating() {
        val journey = currentJourney ?: return
        analyticsService.track(AssetRatingJourneyEvent.JourneyRatingSkipEvent(journeyId = journey.id,
                serviceType = "MibeNix",
                assetId = journey.asset.asset.id,
                provider = journey.asset.asset.provider.name,
                assetType = journey.asset.asset.type.rawValue,
                source = MibeNixOrigin.ASSET_SHARING))
        // Skipping terminates without opening the feedback state.
        terminateJourney(shouldNavigateToConfirmation = false)
    }

    fun sendRating(ratingOptionValue: RatingScore, selectedReasons: List<RatingFeedbackElement>) {
        // Submission needs a loaded journey. The comment is always empty, and only the reason keys
        // are sent.
        val journey = currentJourney ?: return
        val rating = JourneyRating(journeyId = journey.id,
                ratingScore = ratingOptionValue.ratingScore,
                comment = "",
                reasons = selectedReasons.map { it.reasonKey })
        analyticsService.track(AssetRatingJourneyEvent.JourneyRatingSubmitEvent(journeyRating = rating,
                serviceType = "MibeNix",
                assetId = journey.asset.asset.id,
                assetType = journey.asset.asset.type.rawValue,
                provider = journey.asset.asset.provider.name,
                source = MibeNixOrigin.ASSET_SHARING))

        // The score and journey are captured here, so onRatingSent uses these values even if
        // currentJourney changes before completion.
        sendRatingUseCase.submitRating(rating).subscribeCompletableBy(
                onError = { onRatingSubmitError(it) },
                onComplete = { onRatingSent(ratingOptionValue, journey) }
        ).addTo(disposables)
    }

    /**
     * The loader is shown even when no journey is loaded, and in that case nothing is dispatched.
     * Navigation to the feedback state waits until TERMINATE completes, and only when
     * shouldNavigateToConfirmation is true.
     */
    fun terminateJourney(shouldNavigateToConfirmation: Boolean = true) {
        view?.showTerminateLoading()
        val journey = currentJourney
        if(journey != null) {
            sendMovoActionUseCase.dispatch(journeyId = journey.id, action = TripAction.TERMINATE)
                    .subscribeCompletableBy(onError = { logTerminateError(it) },
                            onComplete = { onTerminateSuccess(shouldNavigateToConfirmation, journey) })
                    .addTo(disposables)
        }
    }
}
