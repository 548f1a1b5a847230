/*
 * Drives the post-journey rating screen. On attach it restores an optional RatingJourney and fixes
 * journeyId, then loads the reason lists for each rating, optionally loads driver-blocking tags
 * and starts collecting banner-ad states. A tap in onRatingOptionSelected records selectedRating
 * and renders the matching title, placeholder and reasons. confirmRating submits the rating and
 * then an EvsaVia request, and the outcome chooses the exit: a feedback state, the tips state or
 * closeRating. Fields such as selectedRating, comment, the three reason lists and
 * blockDriverHandled are shared across these callbacks, and the submission and block subscriptions
 * live in disposables8, which pause and skip dispose.
 */
package app.journey.ratings

import ads.banner.BannerAdController
import ads.banner.BannerAdState
import advertisement2.AdvertisementBanner2
import advertisement2.AdvertisementState
import analytics2.AdAnalyticsEvent
import analytics2.AnalyticsTracker
import app.addcomment.AddCommentContract
import app.analytics.journey.BannerEvent
import app.collections.immutable.toImmutableMap
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.journey.creation.Command
import app.journey.routing.TravelStateNavigator
import app.journey.termination.JourneyTerminator
import app.rating.pricebreakdown.PriceBreakdownData
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.state.recovery.StateRecovery
import app.state2.StateReader
import app.strings.StringProvider
import app.ui.utils.JourneyDateLabels
import app.util.isNull
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import com.cydaza.rider.R
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.presentation.addcomment.AddCommentAction
import com.cydaza.slideup.banner.BannerStyle
import com.cydaza.slideup.banner.disclaimerToBanner
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.snackbar.SnackbarType
import logging3.loggerOf
import presentation.states.tips.TipsStateKey
import presentation.states.tips.TipsViewState
import rating.RatingJourney
import rating4.BlockingMatchSource
import rating4.BlockingTagsResult
import rating4.BlockingTagsSource
import rating4.DriverBlockingMatchRequest
import rating4.DriverRatingSubmitter
import rating4.JourneyRating
import rating4.RatingOption
import rating4.AlvaLinOptionsSource
import rating4.SkipRatingSource
import rider.ads.tracking.AnalyticsEventKey
import ratingfeedback.RatingDropdownElement
import ratingfeedback.RatingFeedbackElementUI as RatingFeedbackElement
import ratingfeedback.ReasonOptionItem
import ratingfeedback.toReasonElement
import evsavia.EvsaViaAction
import evsavia.EvsaViaActionSource
import evsavia.EvsaViaActionType
import evsavia.EvsaViaRequest
import reachability.ReachabilityStatusSource
import app.alvalin.TripUiState.RhUiState.RhActiveUiState.RhFeedbackState
import app.alvalin.TripUiState.RhUiState.RhActiveUiState.RhTipsState
import app.alvalin.UiStateName
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import tips2.TipOptionsSource
import rating4.TipAmountModel
import ui.map.MapPresenter

/**
 * stateWrapper and getRemoteSettingsUseCase are plain constructor parameters used only during
 * initialization: the first is replaced by the RhDropOff state below, and the second is read once
 * for showDriverBlockOption.
 */
@Suppress("LongParameterList")
class RatingPresenter(
    stateWrapper: StateRecovery,
    private val viewStateLoader: ViewStateLookup,
    private val viewStateSaver: ViewStateSink,
    private val quasaDexSelectedUseCase: JourneyTerminator,
    private val navigator: RatingNavigation,
    private val analyticsService: AnalyticsTracker,
    private val getRatingOptions: AlvaLinOptionsSource,
    private val getTipOptionsUseCase: TipOptionsSource,
    private val skipRatingUseCase: SkipRatingSource,
    private val resourceProvider: StringProvider,
    private val sendNewRatingUseCase: DriverRatingSubmitter,
    private val resultLoader: StateReader,
    private val travelStateNavigator: TravelStateNavigator,
    private val clearCurrentStateUseCase: Command,
    private val advertisementsController: BannerAdController,
    private val getEvsaViaAction: EvsaViaActionSource,
    private val getRatingDriverBlockingTagsUseCase: BlockingTagsSource,
    private val blockDriverMatchUseCase: BlockingMatchSource,
    private val threadScheduler: SchedulerProvider2,
    getRemoteSettingsUseCase: RemoteSettingsReader,
    reachability: ReachabilityStatusSource
) : MapPresenter<RatingView>(reachability) {

    /**
     * Shadows the constructor parameter, so every later use reads the state recovered or created
     * for UiStateName.RhDropOff. That includes its journeyId, serviceType, stops, driver and
     * disclaimer.
     */
    private val stateWrapper = stateWrapper.getOrCreateState(UiStateName.RhDropOff)
    /**
     * Null until the user taps a rating. showReasons and showReaction then do nothing, and
     * editFeedback sends an empty rating name.
     */
    private var selectedRating: RatingScore? = null
    /**
     * Overwritten from resultLoader on every resume by loadComment. Wherever it is sent, orEmpty()
     * turns null into an empty string.
     */
    private var comment: String? = null
    /**
     * Null when no RatingView state was stored. isUnratedJourney, getSourceScreen ("dropoff") and
     * closeRating all branch on that null.
     */
    private var rateState: RatingJourney? = null
    /**
     * Assigned in onViewAttached before any load or tracking call. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var journeyId: String
    /**
     * Stays null if loading fails, so onFeedbackEdited finds no tag keys and no block dialog is
     * offered.
     */
    private var driverBlockingTags: BlockingTagsResult? = null

    // Set once the block driver prompt was dismissed or the driver was blocked
    private var blockDriverHandled = false

    /**
     * Lets onRatingOptionSelected show loading and track OptionsViewEvent only for the first tap.
     */
    private var firstRatingPending = true

    /**
     * Default reason lists from RatingFeedbackElement. loadReasonsByOption replaces each one when
     * the server supplies feedbacks for that rating, and onFeedbackEdited swaps in edited dropdown
     * entries.
     */
    private var badReasons: List<ReasonOptionItem> = RatingFeedbackElement.getBadReasons()
    private var regularReasons: List<ReasonOptionItem> = RatingFeedbackElement.getRegularReasons()
    private var excellentReasons: List<ReasonOptionItem> = RatingFeedbackElement.getGoodReasons()
    /**
     * Read once at construction, so later changes to the remote setting do not affect this
     * presenter instance.
     */
    private val showDriverBlockOption =
        getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SHOW_DRIVER_BLOCK_OPTION)
    /**
     * Holds the rating-submission and driver-block subscriptions and is disposed on pause and on
     * skip. The rating-option, tag, tip and skip loads go to the inherited disposables instead.
     */
    private val disposables8 = DisposeBag()

    /**
     * Order matters: journeyId must be set from the restored RatingJourney or the RhDropOff state
     * before loadRatingOptions and the ad request read it. Delivery service types request ads
     * under the logistics key, and all others under the ride-hailing key.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        rateState = viewStateLoader.popViewState<RatingViewState>(RatingView::class)?.ratingJourney
        journeyId = rateState?.journeyId ?: stateWrapper.journeyId
        loadRatingOptions()
        if (showDriverBlockOption) { loadDriverBlockingTags() }
        observeJourneyStates()
        advertisementsController.showBannerAdForScreen(
            adScreen = if (stateWrapper.serviceType.isDelivery()) AnalyticsEventKey.LOGISTICS_RATING else AnalyticsEventKey.RIDE_HAILING_RATING,
            journeyId = journeyId
        )
    }

    /**
     * The ad controller is cleared only here, not in onPausePresenter.
     */
    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        advertisementsController.clear()
    }

    /**
     * Anything takeState returns other than CommentAdded, including null, casts to null and
     * replaces the previous comment with null.
     */
    fun loadComment() {
        comment = ((resultLoader.takeState(AddCommentContract::class) as? AddCommentAction.CommentAdded))?.message
    }

    /**
     * Called from onViewAttached only when showDriverBlockOption is on. Each emission replaces
     * driverBlockingTags, and errors are only logged.
     */
    fun loadDriverBlockingTags() {
        getRatingDriverBlockingTagsUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { onBlockingTagsError(it)},
                onNext = { notification -> onBlockingTagsLoaded(notification) }
            ).addTo(disposables)
    }

    /**
     * Disposing disposables8 here affects the rating submission and driver-block requests.
     * Subscriptions added to the inherited disposables are not touched by this method.
     */
    override fun onPausePresenter() {
        super.onPausePresenter()
        disposables8.dispose()
    }

    /**
     * Picks up a returned comment and re-renders the placeholder for the current rating. With no
     * rating selected, showReaction does nothing.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        loadComment()
        showReaction(selectedRating, comment)
    }

    /**
     * No scheduler transform is applied here, unlike the tag and tip loads. Results are folded
     * into the three reason lists by onRatingOptionsLoaded, and errors are only logged.
     */
    fun loadRatingOptions() {
        getRatingOptions.observeAlvaLinOptions(journeyId)
            .subscribeBy(
                onError = { onRatingOptionsError(it)},
                onNext = { ratingOptionList -> onRatingOptionsLoaded(ratingOptionList) }
            ).addTo(disposables)
    }

    /**
     * Returns the ad controller's BannerAdState flow, which observeJourneyStates collects.
     */
    internal fun journeyStates(): Flow<BannerAdState> {
        return advertisementsController.getState()
    }

    /**
     * Carries the same reason keys and rating string as the JourneyRating built in sendRating. A
     * null comment is sent as an empty string.
     */
    fun buildRatingRequest(reasons: List<String>, rating: String): EvsaViaRequest =
        EvsaViaRequest(
                ratingOptions = reasons,
                comment = comment.orEmpty(),
                rating = rating,
                journeyId = journeyId,
            )

    /**
     * The when is an expression without else, so it must cover every RatingJourney subtype plus
     * null; a new subtype has to be added here before this compiles.
     */
    fun getSourceScreen(): String = when (rateState) {
        is RatingJourney.ElraLix -> "previous_journey"
        is RatingJourney.UnratedJourneys -> "unrated_main_screen"
        null -> "dropoff"
    }

    /**
     * Replaces the current travel state with RhFeedbackState, carrying the EvsaVia action and
     * whether rateState is null.
     */
    fun navigateToTicket(evsaViaAction: EvsaViaAction) {
        travelStateNavigator.navigateTo(
            RhFeedbackState(stateWrapper, evsaViaAction, isUnratedJourney()),
            forceReplace = true
        )
    }

    /**
     * all{} is true for an empty list, so the isNotEmpty check keeps an empty selection out of the
     * tips path. Example: two RatingFeedbackElement reasons whose getShouldShowTips() is true, a
     * DISABLED action and a null rateState load tips. One reason of another type, any other action
     * type or a restored RatingJourney navigates to the ticket instead.
     */
    fun handleEvsaVia(selectedReasons: List<ReasonOptionItem>, evsaViaAction: EvsaViaAction) {
        val allReasonsAreGood = selectedReasons.all { reason ->
            (reason is RatingFeedbackElement && reason.getShouldShowTips())
        }
        if (selectedReasons.isNotEmpty() && allReasonsAreGood &&
            evsaViaAction.action == EvsaViaActionType.DISABLED && isUnratedJourney()) {
            loadTipOptions()
        } else {
            navigateToTicket(evsaViaAction)
        }
    }

    /**
     * True only when rateState is null, the same case getSourceScreen reports as "dropoff". A
     * restored UnratedJourneys state returns false.
     */
    fun isUnratedJourney(): Boolean {
        return rateState.isNull()
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // Only a restored UnratedJourneys state sets a title here, using its journey's weekday
        // date; every other case passes the RhDropOff state to onQuaneVanChanged unchanged.
        val state = (rateState as? RatingJourney.UnratedJourneys)?.let {
            view?.showTitle(
                title = resourceProvider.getString(
                    R.string.ratings_unrated_journey_title,
                    JourneyDateLabels.formatWeekdayDate(it.unratedJourney.date)
                ),
                subtitle = resourceProvider.getString(R.string.rating_reaction_default_subtitle)
            )
            // The copy carries the unrated journey's id and stops and is only handed to the view.
            // stateWrapper is a val and is not reassigned, so navigateToTicket and onTipsLoaded
            // still receive it as it was.
            stateWrapper.copy(
                journeyId = journeyId,
                stops = it.unratedJourney.stops
            )
        } ?: stateWrapper
        view?.onQuaneVanChanged(state)
        // Both the inherited hideLoading and the view's setLoading(false) run on every appearance.
        hideLoading()
        view?.setLoading(false)
    }

    /**
     * Shared exit for every failure and for most successes. With no restored rateState the journey
     * is terminated by id; otherwise the clear-state command is subscribed with no callbacks and
     * its Disposable ignored.
     */
    private fun closeRating() {
        if (isUnratedJourney()) {
            quasaDexSelectedUseCase.terminate(journeyId)
        } else {
            clearCurrentStateUseCase
                .execute()
                .subscribe()
                .ignore()
        }
    }

    /**
     * The tap is tracked on both the ad controller and analytics for every banner, but the
     * controller is only asked to show the ad when the banner has an action.
     */
    fun handleAdBanner(data: AdvertisementBanner2) {
        advertisementsController.trackBannerEvent(adBanner = data, journeyId = journeyId)
        analyticsService.track(AdAnalyticsEvent.AdTapEvent(data))
        data.action?.let {
            advertisementsController.showBannerAd(data, journeyId)
        }
    }

    fun openComment() {
        navigator.openAddComment(comment.orEmpty())
    }

    fun showBreakdown(breakdownData: PriceBreakdownData) {
        analyticsService.track(JourneyRatingEvent.PriceBreakdownTapEvent())
        view?.showPriceBreakdown(breakdownData)
    }

    /**
     * With no rating chosen, the rating name is empty. The edited element comes back through
     * onSendClick into onFeedbackEdited.
     */
    fun editFeedback(item: RatingDropdownElement) {
        navigator.showRatingFeedback(
            ratingFeedback = item,
            rating = selectedRating?.name.orEmpty(),
            journeyId = journeyId,
            comment = comment,
            onSendClick = { element -> onFeedbackEdited(element) }
        )
    }

    override fun onPresenterStarted() { }

    /**
     * Each tap stores the score and re-renders title, placeholder and reason tags for it, then
     * tracks RateEvent with the score, source and current comment. Only the first tap also shows
     * loading and tracks OptionsViewEvent.
     */
    fun onRatingOptionSelected(ratingOptionValue: RatingScore) {
        selectedRating = ratingOptionValue
        if (firstRatingPending) {
            view?.showLoading()
            firstRatingPending = false
            analyticsService.track(JourneyRatingEvent.OptionsViewEvent(journeyId))
        }
        showReaction(ratingOptionValue, comment)
        showReasons(ratingOptionValue)
        view?.dismiss()
        view?.showSuccess()
        analyticsService.track(
            JourneyRatingEvent.RateEvent(
                journeyId = journeyId,
                rating = ratingOptionValue.ratingScore,
                source = getSourceScreen(),
                comment = comment.orEmpty()
            )
        )
    }

    /**
     * A null score submits nothing and goes straight to closeRating. Otherwise the view is put
     * into loading before the submission starts.
     */
    fun confirmRating(ratingOptionValue: RatingScore?, selectedReasons: List<ReasonOptionItem>) {
        ratingOptionValue?.let {
            view?.setLoading(true)
            sendRating(it, selectedReasons)
        } ?: closeRating()
    }

    private fun sendRating(ratingScore: RatingScore, selectedReasons: List<ReasonOptionItem>) {
        // Dropdown reasons contribute their selected option keys, other reasons their own key
        val reasons = selectedReasons.flatMap { reason ->
            if (reason is RatingDropdownElement) {
                // Example: a dropdown whose options a and c are selected and b is not, followed by
                // a plain reason keyed late, gives reasons [a, c, late] in selection order.
                reason.options.filter { it.isSelected }.map { it.key }
            } else {
                listOf(reason.reasonKey)
            }
        }
        val journeyRating = JourneyRating(journeyId, ratingScore.ratingScore, comment.orEmpty(), reasons)
        // Collects the dropdowns' own reason keys, not their option keys. ifEmpty turns an empty
        // list into null for the analytics event.
        val dropdownReasonKeys = selectedReasons
            .filterIsInstance<RatingDropdownElement>()
            .map { it.reasonKey }
            .ifEmpty { null }
        analyticsService.track(
            JourneyRatingEvent.SubmitRatingEvent(
                journeyRating,
                stateWrapper.serviceType.value,
                getSourceScreen(),
                stateWrapper.stops.size,
                dropdownReasonKeys
            )
        )
        // Built from the same flattened reasons, so the EvsaVia request and the JourneyRating list
        // the same keys.
        val ticketRequest = buildRatingRequest(reasons, ratingScore.ratingScore)
        // andThen subscribes to the EvsaVia submission only after the driver rating completes. An
        // error in either step skips onRatingSent and goes to onRatingError, which closes the
        // screen, and each emitted action triggers onRatingSent.
        sendNewRatingUseCase.submitDriverRating(journeyRating)
            .andThen(getEvsaViaAction.submitRating(ticketRequest))
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { onRatingError(it) },
                onNext = { action -> onRatingSent(ratingScore, selectedReasons, action) }
            )
            .addTo(disposables8)
    }

    /**
     * Logs and closes with no retry and no message to the user.
     */
    private fun onRatingError(error: Throwable) {
        loggerOf(this).error(error, "Rating Failed")
        closeRating()
    }

    /**
     * Routing example: BAD always opens the feedback ticket, and REGULAR defers to handleEvsaVia.
     * EXCELLENT loads tips only when rateState is null, while EXCELLENT on a restored journey
     * closes.
     */
    private fun onRatingSent(
        ratingScore: RatingScore,
        selectedReasons: List<ReasonOptionItem>,
        evsaViaAction: EvsaViaAction
    ) {
        when {
            ratingScore == RatingScore.BAD -> navigateToTicket(evsaViaAction)
            ratingScore == RatingScore.REGULAR -> handleEvsaVia(selectedReasons, evsaViaAction)
            ratingScore == RatingScore.EXCELLENT && isUnratedJourney() -> loadTipOptions()
            else -> closeRating()
        }
    }

    /**
     * BAD and REGULAR share the not-good placeholder and differ only in title. A null score leaves
     * the view untouched.
     */
    fun showReaction(ratingOptionValue: RatingScore?, comment: String?) {
        ratingOptionValue?.let {
            when (it) {
                RatingScore.BAD -> {
                    showBadReaction()
                    showNotGoodPlaceholder(comment)
                }

                RatingScore.REGULAR -> {
                    showRegularReaction()
                    showNotGoodPlaceholder(comment)
                }

                RatingScore.EXCELLENT -> {
                    showGoodReaction()
                    showGoodPlaceholder(comment)
                }
            }
        }
    }

    /**
     * Redraws the disclaimer or empty state and re-enables the action button on each map refresh.
     */
    override fun refreshMap() {
        showDisclaimer(stateWrapper.disclaimer)
        view?.enableActionButton()
    }

    /**
     * On error the block dialog is offered again with the same tags; on success blockDriverHandled
     * stops further prompts.
     */
    fun blockDriverMatch(selectedBlockingTags: List<String>) {
        blockDriverMatchUseCase
            .requestBlockingMatch(DriverBlockingMatchRequest(journeyId, selectedBlockingTags))
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { onBlockDriverError(selectedBlockingTags, it) },
                onComplete = { onBlockDriverSuccess() }
            )
            .addTo(disposables8)
    }

    /**
     * Re-showing the dialog works because blockDriverHandled is still false after a failed
     * attempt.
     */
    private fun onBlockDriverError(list: List<String>, error: Throwable) {
        showDriverBlockingTags(list)
        view?.showBanner(R.string.block_driver_match_notification_error, SnackbarType.ERROR)
        loggerOf(this).error(error, "Blocking Driver Failed")
    }

    private fun onBlockDriverSuccess() {
        view?.showBanner(R.string.block_driver_match_notification_success, SnackbarType.SUCCESS)
        blockDriverHandled = true
    }

    /**
     * Leaves driverBlockingTags unchanged, so onFeedbackEdited can match no keys while it is null.
     */
    private fun onBlockingTagsError(it: Throwable) {
        loggerOf(this).warning("Error loading Rating Driver Blocking Tags")
    }

    private fun onBlockingTagsLoaded(result: BlockingTagsResult) {
        driverBlockingTags = result
    }

    private fun onRatingOptionsError(it: Throwable) {
        loggerOf(this).warning("Error loading Rating options")
    }

    private fun onRatingOptionsLoaded(ratingOptionList: List<RatingOption>) {
        loadReasonsByOption(ratingOptionList)
    }

    /**
     * Only the null-rateState path shows the disclaimer, with moreInfo stripped. Every other case,
     * including a missing disclaimer, shows the empty state and sends no banner event.
     */
    private fun showDisclaimer(disclaimer: Disclaimer?) {
        if (isUnratedJourney() && disclaimer != null) {
            view?.showContent(disclaimer.disclaimerToBanner().copy(moreInfo = null))
            sendFeaturedBannerEvent(
                title = disclaimer.title,
                style = BannerStyle.FEATURED,
                type = disclaimer.type.value,
            )
        } else {
            view?.showEmptyState()
        }
    }

    private fun sendFeaturedBannerEvent(title: String, style: BannerStyle, type: String) {
        analyticsService.track(
            BannerEvent.BannerDisplayEvent(title, BannerEvent.BannerSource.RATINGS, style.value, type)
        )
    }

    /**
     * Called for every ad state the flow emits, so ViewRatingEvent can be tracked more than once
     * per screen. adBannerData is non-null only for media ads.
     */
    private fun showAdBanner(adBannerData: AdvertisementBanner2?) {
        analyticsService.track(JourneyRatingEvent.ViewRatingEvent(journeyId, getSourceScreen(), adBannerData))
    }

    /**
     * Each state replaces the previous ad: media ads and AdMob banners are shown with their data,
     * and any other state clears the slot by passing null.
     */
    private fun observeJourneyStates() {
        getScope().launch {
            journeyStates().collect { state ->
                when (state) {
                    is BannerAdState.UpdateAdvertisement -> {
                        showAdBanner(state.adBannerData)
                        view?.showAdvertisement(
                            AdvertisementState.MediaAdvertisement(
                                advertisement = state.adBannerData,
                            )
                        )
                    }

                    is BannerAdState.AdmobBannerView -> {
                        showAdBanner(null)
                        view?.showAdvertisement(
                            AdvertisementState.AdmobBanner(
                                state.adUnitId,
                                state.segmentationValues.toImmutableMap(),
                            )
                        )
                    }

                    else -> {
                        showAdBanner(null)
                        view?.showAdvertisement(null)
                    }
                }
            }
        }
    }

    /**
     * A failed tip load closes the rating rather than showing an error.
     */
    private fun onTipsError(it: Throwable) {
        closeRating()
    }

    /**
     * Tips are saved under TipsStateKey before the navigation replaces this state. An empty list
     * closes the rating, so RhTipsState is only entered with at least one tip.
     */
    private fun onTipsLoaded(tips: List<TipAmountModel>) {
        if (tips.isNotEmpty()) {
            viewStateSaver.saveViewState(
                TipsStateKey::class,
                TipsViewState(journeyId, tips)
            )
            travelStateNavigator.navigateTo(
                RhTipsState(stateWrapper),
                forceReplace = true
            )
        } else {
            closeRating()
        }
    }

    /**
     * Replaces the element with the same reasonKey in all three lists, so the edit is kept
     * whichever rating is selected later. The current rating's tags are then re-rendered.
     */
    private fun onFeedbackEdited(ratingFeedback: RatingDropdownElement) {
        badReasons = badReasons.map { reason ->
            if (reason.reasonKey == ratingFeedback.reasonKey) {
                ratingFeedback
            } else reason
        }

        regularReasons = regularReasons.map { reason ->
            if (reason.reasonKey == ratingFeedback.reasonKey) {
                ratingFeedback
            } else {
                reason
            }
        }

        excellentReasons = excellentReasons.map { reason ->
            if (reason.reasonKey == ratingFeedback.reasonKey) ratingFeedback else reason
        }
        showReasons(selectedRating)
        // Offers blocking only for selected option keys that are also blocking-tag keys. Example:
        // selected [x, y] with tags [y, z] passes [y]; if tags never loaded, the list is empty and
        // no dialog appears.
        if (showDriverBlockOption) {
            showDriverBlockingTags(
                ratingFeedback.options.filter {
                    it.isSelected
                }.map { it.key }.filter { key ->
                    driverBlockingTags?.tags?.map { it.key }.orEmpty().contains(key)
                }
            )
        }
    }

    /**
     * Uses the first option flagged bad, regular or excellent. A missing option or a null
     * ratingFeedbacks keeps the current list for that rating.
     */
    private fun loadReasonsByOption(ratingOptionList: List<RatingOption>) {
        ratingOptionList.find { it.bad }?.ratingFeedbacks?.let { list ->
            badReasons = list.map { it.toReasonElement() }
        }
        ratingOptionList.find { it.regular }?.ratingFeedbacks?.let { list ->
            regularReasons = list.map { it.toReasonElement() }
        }
        ratingOptionList.find { it.excellent }?.ratingFeedbacks?.let { list ->
            excellentReasons = list.map { it.toReasonElement() }
        }
    }

    /**
     * Shows the lists as currently stored, so both server lists and edited dropdowns appear.
     */
    private fun showReasons(ratingOptionValue: RatingScore?) {
        ratingOptionValue?.let {
            when (it) {
                RatingScore.BAD -> view?.showTags(badReasons)
                RatingScore.REGULAR -> view?.showTags(regularReasons)
                RatingScore.EXCELLENT -> view?.showTags(excellentReasons)
            }
        }
    }

    /**
     * Called from handleEvsaVia and onRatingSent. The Single goes into disposables, so
     * onPausePresenter does not dispose it.
     */
    fun loadTipOptions() {
        getTipOptionsUseCase.getTipOptions(journeyId)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { onTipsError(it) },
                onSuccess = { tips -> onTipsLoaded(tips) }
            )
            .addTo(disposables)
    }

    private fun showBadReaction() {
        view?.showTitle(
            title = resourceProvider.getString(R.string.rating_reaction_bad_title),
            subtitle = resourceProvider.getString(R.string.rating_reaction_bad_subtitle)
        )
    }

    /**
     * Once the prompt is dismissed or a block succeeds, blockDriverHandled is set and later calls
     * return without tracking. With a non-empty list and a null view, BlockDriverView is still
     * tracked but no dialog is shown.
     */
    fun showDriverBlockingTags(selectedBlockingTags: List<String>) {
        if (selectedBlockingTags.isNotEmpty() && !blockDriverHandled) {
            analyticsService.track(JourneyRatingEvent.BlockDriverView)
            view?.let { ratingView ->
                val driver: Driver? = stateWrapper.driver
                ratingView.showBlockDriverDialog(
                    driver?.avatarURL,
                    { onBlockDriverDismissed() },
                    { onBlockDriverConfirmed(selectedBlockingTags) }
                )
            }
        }
    }

    private fun onBlockDriverDismissed() {
        blockDriverHandled = true
    }

    private fun onBlockDriverConfirmed(selectedBlockingTags: List<String>) {
        analyticsService.track(JourneyRatingEvent.BlockDriverSubmit)
        blockDriverMatch(selectedBlockingTags)
    }

    private fun showGoodReaction() {
        view?.showTitle(
            title = resourceProvider.getString(R.string.rating_reaction_good_title),
            subtitle = resourceProvider.getString(R.string.rating_reaction_good_subtitle)
        )
    }

    private fun showRegularReaction() {
        view?.showTitle(
            title = resourceProvider.getString(R.string.rating_reaction_regular_title),
            subtitle = resourceProvider.getString(R.string.rating_reaction_regular_subtitle)
        )
    }

    fun showEditCommentButton() {
        view?.showMessage3(resourceProvider.getString(R.string.feedback_edit_comment_button))
    }

    /**
     * A non-blank comment swaps the placeholder for the edit-comment label; null, empty or
     * whitespace-only text keeps the placeholder.
     */
    fun showGoodPlaceholder(comment: String?) {
        if (!comment.isNullOrBlank()) {
            showEditCommentButton()
        } else {
            view?.showMessage3(resourceProvider.getString(R.string.rating_driver_message_placeholder_title_good))
        }
    }

    /**
     * Same rule as showGoodPlaceholder, using the not-good placeholder text.
     */
    fun showNotGoodPlaceholder(comment: String?) {
        if (!comment.isNullOrBlank()) {
            showEditCommentButton()
        } else {
            view?.showMessage3(resourceProvider.getString(R.string.rating_driver_message_placeholder_title_not_good))
        }
    }

    /**
     * disposables8 is disposed first, so the rating submission and block subscriptions are
     * released before the skip starts. Both outcomes of the skip request then close the rating.
     */
    fun onSkipRating() {
        analyticsService.track(JourneyRatingEvent.JourneyRatingSkipEvent(journeyId = journeyId, source = getSourceScreen()))
        disposables8.dispose()
        skipRatingUseCase.skipRating(journeyId)
            .subscribeBy(
                onError = { onSkipRatingError(it) },
                onComplete = { onSkipRatingSuccess() }
            )
            .addTo(disposables)
    }

    private fun onSkipRatingError(it: Throwable) {
        closeRating()
    }

    private fun onSkipRatingSuccess() {
        closeRating()
    }
}
