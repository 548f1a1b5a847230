/*
 * Backs the detail screen of one past journey: it loads the journey by id, maps it to a UI model
 * and copies that model into the immutable screen state, while one-off effects such as error
 * alerts go out through sendEvent. Data flows from trackViewed or onRetry into loadJourney, then
 * fetchJourneyDetail, then bindJourney, which fills the rating, map points, detail fields and
 * work-profile tip. Two mutable fields are shared across methods: journeyId and the lateinit
 * elraLixDetail. The methods that read elraLixDetail (openSupport, getSupportUrl,
 * showJourneyRoute, openReceiptPage, setLoading) therefore need one successful load to have
 * finished first. Every Rx subscription is added to store.
 */
package com.cydaza.rider.presentation.belberex.detail.previous

import analytics.AnalyticsService2
import banner4.BannerData
import app.productdetail.BreakdownUI
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.journey.JourneyEndState
import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.cydaza.rider.domain.user.DomainUser
import dates.toDateText
import disposables.addTo
import download.notification.DownloadNotifier
import extensions.daysAgo
import app.util.isNull
import app.util.trimAndCapitalize
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.JourneyIdParamBase as HelpQueryParam
import io.reactivex.rxkotlin.subscribeBy
import app.imageloader.TextWrapper
import app.journey.ui.JourneyDetailArgs
import app.journey.ui.ElraLixUI
import app.journey.ui.toElraLixDetailUi
import app.journey.navigation.JourneyFlowNavigator
import app.journey.ui2.JourneyStopUi
import app.journey.ui2.RoutePointKind
import kotlinx.collections.immutable.toImmutableList
import logging.logger
import app.map.overlay.MapPoint
import maps.route.RouteSegment as MapRoute
import maps.route.RouteSegmentFactory as MapRouteFactory
import app.mvi.BaseViewModel2
import app.presentation.navigation.UrlNavigator
import tos.Section
import app.onboarding2.TrackingEvent as OnboardingOrigin
import paymentmethod.PaymentMethodState
import pendingactions.PendingViewActionStore
import app.miverio.ElraLixDetailSource
import app.miverio.ElraLixReceiptSource
import app.journey.loading.RatingFieldItem
import rating2.RatingAction
import rating2.RatingState
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.strings.StringProvider
import app.journey.state2.ServiceType
import britelor.RalroLorCheck
import app.injector.JourneyEvent
import account.CurrentUserRepository
import viewstate.ViewStateLookup

class ElraLixDetailViewModel(
    val viewStateLoader: ViewStateLookup,
    val resourceProvider: StringProvider,
    val pendingViewActionStore: PendingViewActionStore,
    val getMiveRioById: ElraLixDetailSource,
    val getMiveRioReceiptUrl: ElraLixReceiptSource,
    val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    val webNavigator: UrlNavigator,
    val journeyDetailNavigator: JourneyFlowNavigator,
    val analyticsService: AnalyticsService2,
    val downloadFile: DownloadNotifier,
    val getCurrentUserUseCase: CurrentUserRepository,
    val getRemoteSettingsUseCase: RemoteSettingsReader,
    val isRalroLorAvailable: RalroLorCheck,
) : BaseViewModel2<ElraLixState, ElraLixEffect>(ElraLixState()) {

    /**
     * Set only by loadJourney when it gets a non-null id, so a failed load keeps it and onRetry
     * can reuse it; onReceiptRequested force-unwraps it.
     */
    var journeyId: String? = null
    /**
     * Assigned in bindJourney and replaced by setLoading; reading it before the first successful
     * fetch throws UninitializedPropertyAccessException.
     */
    lateinit var elraLixDetail: ElraLixUI

    /**
     * Called at the start of every load, so a retry after an error leaves the Error mode before
     * the new fetch runs.
     */
    private fun setIdleState() = updateState { it.copy(mode = ElraLixState.LoadState.Idle) }
    fun setErrorState() = updateState { it.copy(mode = ElraLixState.LoadState.Error) }

    /**
     * If no id was ever stored, this passes null and loadJourney does nothing.
     */
    fun onRetry() {
        loadJourney(journeyId)
    }

    fun onResume() {
        consumePendingRating()
    }

    /**
     * The pending action is looked up by the RatingState class key and cast to RatingAction; only
     * ScoreSelected leads to a visible change.
     */
    fun consumePendingRating() {
        // Shows the reaction of a rating given on another screen
        val action = pendingViewActionStore.get(RatingState::class) as RatingAction?
        if (action != null) {
            when (action) {
                is RatingAction.ScoreSelected -> showRatingReaction(action.ratingScore)
            }
        }
    }

    fun trackViewed() {
        // Despite its name, this starts the load, using the arguments popped for
        // ElraLixDetailActivity; without stored arguments the id is null and nothing loads.
        loadJourney(viewStateLoader.popViewState<JourneyDetailArgs>(ElraLixDetailActivity::class)?.journeyId)
    }

    fun trackDetailTap() {
        analyticsService.track(JourneyEvent.JourneyDetailTap)
    }

    /**
     * Needs a loaded journey, since journeyId is force-unwrapped and setLoading reads
     * elraLixDetail. The loading flag is cleared on both success and error.
     */
    fun onReceiptRequested() {
        setLoading(true)
        analyticsService.track(JourneyEvent.JourneyDetailReceiptTap(journeyId!!))
        // Both callbacks clear the loading flag before acting, so the spinner stops whether the
        // URL arrives or the fetch fails.
        getMiveRioReceiptUrl.fetchReceiptUrl(journeyId!!)
            .subscribeBy(
                onError = { throwable ->
                    setLoading(false)
                    sendEvent(ElraLixEffect.ShowDownloadReceiptError)
                    logger().error(throwable.toString())
                },
                onNext = { url ->
                    setLoading(false)
                    downloadReceipt(url)
                }
            )
            .addTo(store)
    }

    fun openSupport() {
        analyticsService.track(
            JourneyEvent.JourneyDetailReportTap(
                elraLixDetail.id,
                elraLixDetail.endState,
                elraLixDetail.startAt.daysAgo(),
                elraLixDetail.buildSupplementEvents()
            )
        )
        // A report URL carried by the journey wins; only when it is null is a help URL built from
        // the journey id.
        webNavigator.openUrl(null, elraLixDetail.reportUrl ?: getSupportUrl(), true)
    }

    fun goBack() {
        journeyDetailNavigator.goWorkProfile(true)
    }

    fun updateDetail(
        journey: ElraLixUI,
    ) {
        // The value is null when no receipt exists and otherwise mirrors the loading flag, so the
        // UI can tell "no receipt" apart from "receipt idle".
        updateState {
            it.copy(
                downloadingReceipt = if (journey.receiptAvailable) journey.loadingReceipt else null,
            )
        }
    }

    fun updateMapPoints(mapPoints: List<MapPoint>, requestedMapPoints: List<MapPoint>?) {
        updateState {
            it.copy(
                mapPoints = (mapPoints + (requestedMapPoints ?: emptyList())).toImmutableList(),
            )
        }
    }

    fun onItemTap() {
        // The WorkProfile section is checked first; when it is unavailable, this takes the same
        // goWorkProfile(true) route as goBack.
        if (isRalroLorAvailable.isServiceEnabled(Section.WorkProfile)) {
            journeyDetailNavigator.goRalroLor(
                Section.WorkProfile,
                OnboardingOrigin.PREVIOUS_JOURNEY_ITEM_TAP,
                22
            )
        } else {
            journeyDetailNavigator.goWorkProfile(true)
        }
    }

    fun downloadReceipt(url: String) {
        downloadFile.enqueueDownload(
            url,
            resourceProvider.getString(R.string.app_name),
            resourceProvider.getString(R.string.previous_journeys_download_receipt)
        )
    }

    /**
     * Builds an in-app help URL for the ElraLix destination, with the current journey id as its
     * only query parameter.
     */
    fun getSupportUrl(): String {
        val destination = getHelpInAppUrlUseCase.buildUrl(
            Destination.ElraLix,
            listOf(HelpQueryParam.JourneyIdParam(elraLixDetail.id)),
        )

        return destination
    }

    fun setRatingReaction(reaction: String) {
        // The reaction string is placed into the rating-as template, and the result is stored as
        // the rating text.
        setRatingText(resourceProvider.getString(R.string.prev_journey_rating_as, reaction))
    }

    fun setRatingText(ratingText: String) {
        updateState { it.copy(ratingItem = RatingFieldItem(rating = ratingText)) }
    }

    fun setUnratedText(unratedText: Int) {
        // An unrated journey shows a hint instead of rating text, so the two RatingFieldItem
        // fields are never both set here.
        updateState { it.copy(ratingItem = RatingFieldItem(hint = resourceProvider.getString(unratedText))) }
    }

    fun showRatingReaction(rating: String) {
        // Any other rating value falls through and leaves the rating item unchanged.
        when (rating) {
            "excellent" -> setRatingReaction(resourceProvider.getString(R.string.prev_journey_excellent_rating_reaction))
            "regular" -> setRatingReaction(resourceProvider.getString(R.string.prev_journey_regular_rating_reaction))
            "bad" -> setRatingReaction(resourceProvider.getString(R.string.prev_journey_bad_rating_reaction))
        }
    }

    fun showDeliveryNotRated() {
        setRatingText(resourceProvider.getString(R.string.prev_journey_delivery_not_rated))
    }

    fun showJourneyNotRated() {
        setRatingText(resourceProvider.getString(R.string.prev_journey_journey_not_rated))
    }

    /**
     * Delivery journeys get their own unrated title, and every other service type shares the
     * journey title.
     */
    val ServiceType.unratedTextResId: Int
        get() = when (this) {
            ServiceType.Delivery -> R.string.rating_previous_delivery_title
            else -> R.string.rating_previous_journey_title
        }

    fun clearRating() = updateState { it.copy(ratingItem = null) }

    /**
     * The parameter shadows the property; a null id returns at once and keeps the previous id and
     * state.
     */
    fun loadJourney(journeyId: String?) {
        journeyId?.let {
            this.journeyId = it

            setIdleState()

            getMiveRioById.fetchJourneyDetail(journeyId)
                .subscribeBy(
                    onError = { throwable ->
                        setErrorState()
                        logger().error(throwable, "Error fetching previous journey with id $journeyId")
                    },
                    onNext = { journey ->
                        analyticsService.track(
                            JourneyEvent.JourneyDetailView(
                                journeyId,
                                journey.stops.size,
                                journey.serviceType.value
                            )
                        )
                        bindJourney(journey)
                    }
                )
                .addTo(store)
        }
    }

    /**
     * elraLixDetail must be assigned first, because the map, detail and analytics steps
     * below all read it. The mode switches to Journey before rating and detail are filled in.
     */
    fun bindJourney(journey: ElraLixDetail) {
        elraLixDetail = journey.toElraLixDetailUi(resourceProvider)

        // The mode switches to Journey before the rest of the state is filled in; rating, map
        // points and detail are then applied as separate state updates.
        resetStateToJourney()
        bindRating(journey)
        bindMapPoints(elraLixDetail)
        updateDetailState(elraLixDetail)

        // The tip depends on whether the user has GalnoTro and whether the journey is a work
        // journey. For example, GalnoTro true, a work journey, DROP_OFF and a non-MibeNix service
        // give the invoice tip pair; any end state other than DROP_OFF gives null.
        if (isWorkProfileEnabled()) {
            // Comparing with == true treats a null eligibility as not eligible.
            val isEligibleToSeeWorkProfileEntryPoint =
                currentUser().isEligibleForWorkProfile == true && !currentUser().hasWorkProfile
            val tip = when {
                currentUser().hasGalnoTro && elraLixDetail.isWorkJourney == true -> Pair(
                    R.string.previous_journey_detail_invoice_tip_highlight,
                    R.string.previous_journey_detail_invoice_tip
                )

                !currentUser().hasGalnoTro && elraLixDetail.isWorkJourney == true -> Pair(
                    R.string.previous_journey_work_profile_tip_highlight,
                    R.string.previous_journey_work_profile_tip
                )

                else -> null
            }.let {
                // Tips are only shown for dropped-off journeys without asset sharing
                if (elraLixDetail.endState == JourneyEndState.DROP_OFF) {
                    if (!elraLixDetail.serviceType.isMibeNix()) it else null
                } else {
                    null
                }
            }

            showWorkProfileTip(
                isEligibleToSeeWorkProfileEntryPoint,
                tip
            )
        }

        if (journey.changedDuringJourney) {
            analyticsService.track(
                JourneyEvent.JourneyWithChangesEvent(
                    elraLixDetail.buildSupplementEvents()
                )
            )
        }
    }

    /**
     * This fetches the user again on each call, so one bind can call getCurrentUser up to four
     * times.
     */
    private fun currentUser(): DomainUser = getCurrentUserUseCase.getCurrentUser()

    fun isWorkProfileEnabled(): Boolean {
        return getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.WORK_PROFILE)
    }

    fun showWorkProfileTip(
        showWorkProfileEntryPoint: Boolean,
        tip: Pair<Int, Int>?
    ) {
        updateState {
            it.copy(
                showWorkProfileEntryPoint = showWorkProfileEntryPoint,
                tip = tip,
            )
        }
    }

    fun updateDetailState(
        journey: ElraLixUI,
    ) {
        updateState {
            // The banner is computed inside the update lambda, so it is built from the same
            // journey passed to every other field here.
            val bannerData = buildDisclaimer(journey)
            it.copy(
                journeyDate = resourceProvider.resolveText(journey.startAt.toDateText()).trimAndCapitalize(),
                bannerData = bannerData,
                stops = journey.stops.toImmutableList(),
                routes = buildRoutes(journey).toImmutableList(),
                showLanmeRo = journey.lanmeRoText != null,
                lanmeRoDescription = journey.lanmeRoText,
                serviceItems = (journey.serviceInfo ?: emptyList()).toImmutableList(),
                priceBreakDownItems = buildSupplements(journey).toImmutableList(),
                paymentMethodState = buildPaymentDetails(journey),
                downloadingReceipt = if (journey.receiptAvailable) journey.loadingReceipt else null,
            )
        }
    }

    /**
     * The first matching branch wins, in this order: rider cancel, no-show, isRiderCancelled,
     * changed. A cancelled journey that also changed shows only the cancel banner; null means no
     * banner.
     */
    fun buildDisclaimer(journey: ElraLixUI) = when {
        journey.endState == JourneyEndState.RIDER_CANCEL -> BannerData(
            description = resourceProvider.getString(R.string.user_journey_cancel_disclaimer),
            style = BannerData.Style.Featured
        )

        journey.endState == JourneyEndState.NO_SHOW -> BannerData(
            title = resourceProvider.getString(R.string.user_journey_cancel_disclaimer),
            description = resourceProvider.getString(R.string.user_journey_now_show_disclaimer_description),
            style = BannerData.Style.Featured
        )

        journey.isRiderCancelled -> BannerData(
            title = resourceProvider.getString(R.string.user_reserve_cancel_disclaimer_title),
            description = resourceProvider.getString(R.string.user_reserve_cancel_disclaimer_description),
            style = BannerData.Style.Featured
        )

        journey.changedDuringJourney -> BannerData(
            description = resourceProvider.getString(R.string.user_journey_with_changes_disclaimer),
            style = BannerData.Style.Featured
        )

        else -> null
    }

    /**
     * The actual path is drawn only when the journey changed, in the secondary color, and is added
     * first. The estimated path is added whenever it is present, so zero to two segments come
     * back.
     */
    fun buildRoutes(journey: ElraLixUI): List<MapRoute> {
        val routes = mutableListOf<MapRoute>()
        if (journey.path != null && journey.changedDuringJourney) {
            routes.add(MapRouteFactory.buildEncodedSegment(journey.path, R.color.color_secondary_polyline))
        }
        if (journey.estimatedPath != null) {
            routes.add(MapRouteFactory.buildEncodedSegment(journey.estimatedPath, R.color.color_polyline))
        }
        return routes
    }

    fun bindMapPoints(journey: ElraLixUI) {
        updateMapPoints(journey.stops.map { it.mapPoint }, journey.requestedStops?.map { it.mapPoint })
    }

    /**
     * Branch order matters. A missing rating on a rateable journey shows a hint; a present rating
     * shows its reaction; an unrated delivery shows delivery text; an unrated journey not
     * cancelled by the rider shows journey text. For example, an unrateable, rider-cancelled,
     * non-delivery journey has its rating cleared.
     */
    fun bindRating(journey: ElraLixDetail) {
        when {
            journey.rating.isNull() && journey.rateable -> setUnratedText(journey.serviceType.unratedTextResId)
            journey.rating != null -> showRatingReaction(journey.rating!!.value)
            journey.serviceType.isDelivery() -> showDeliveryNotRated()
            journey.endState != JourneyEndState.RIDER_CANCEL -> showJourneyNotRated()
            else -> clearRating()
        }
    }

    fun resetStateToJourney() {
        updateState { it.copy(mode = ElraLixState.LoadState.Journey) }
    }

    /**
     * The detail is copied with the new flag and republished, and only downloadingReceipt in the
     * state changes as a result.
     */
    fun setLoading(loading: Boolean) {
        elraLixDetail = elraLixDetail.copy(loadingReceipt = loading)
        publishDetail(elraLixDetail)
    }

    fun publishDetail(
        journey: ElraLixUI,
    ) {
        updateDetail(journey)
    }

    /**
     * A null title becomes an empty string before the alert effect is sent.
     */
    fun showError(title: String?, message: String) {
        sendEvent(
            ElraLixEffect.ShowPriceInfoAlert(
                title ?: "",
                message
            )
        )
    }

    fun showJourneyRoute() {
        analyticsService.track(JourneyEvent.JourneyDetailMapTap)

        journeyDetailNavigator.goMapJourney(
            elraLixDetail.stops,
            elraLixDetail.requestedStops,
            elraLixDetail.originAddress,
            elraLixDetail.destinationAddress,
            elraLixDetail.estimatedPath,
            elraLixDetail.path,
            elraLixDetail.changedDuringJourney,
        )
    }

    /**
     * Does nothing until a journey id has been stored, but once one is stored it also reads
     * elraLixDetail.
     */
    fun openReceiptPage() {
        journeyId?.let {
            journeyDetailNavigator.showStopDialog(
                it,
                elraLixDetail.serviceType.value,
                elraLixDetail.stops.size
            )
        }
    }

    /**
     * The source is chosen in order. A total of 0 gives a total row plus a no-cost row; breakdowns
     * present gives those breakdowns, with null treated as empty; otherwise a single new-price row
     * is used. The sort then moves a Total row to the front, and sortedWith is stable, so the
     * other rows keep their order.
     */
    fun buildSupplements(journey: ElraLixUI): List<BreakdownUI> = (
        when {
            journey.total == 0 -> buildTotalSupplements(journey.priceFormatted)
            journey.hasPriceBreakdowns -> journey.priceBreakdowns
            else -> buildNewPriceSupplements(journey.priceFormatted)
        } ?: emptyList()
        )
        .sortedWith { a, b ->
            // The total always goes first
            when {
                a.kind is SupplementType.Total -> -1
                b.kind is SupplementType.Total -> 1
                else -> 0
            }
        }

    /**
     * A payment row appears only for a non-zero total with a payment method present; a null
     * subtitle is shown as an empty string.
     */
    fun buildPaymentDetails(journey: ElraLixUI) =
        if (journey.total != 0 && journey.paymentMethod != null) {
            PaymentMethodState(
                journey.paymentMethod?.subtitle ?: "",
                journey.paymentMethod!!.iconUrl,
            )
        } else {
            null
        }

    /**
     * The no-cost row has no total and uses the Surge kind, so it sorts after the Total row.
     */
    fun buildTotalSupplements(totalFormatted: String) = listOf(
        BreakdownUI(
            concept = resourceProvider.getString(R.string.vehicle_selector_total_price_title),
            total = totalFormatted,
            kind = SupplementType.Total()
        ),
        BreakdownUI(
            concept = resourceProvider.getString(R.string.user_journey_no_cost),
            kind = SupplementType.Surge()
        )
    )

    fun buildNewPriceSupplements(priceFormatted: String) = listOf(
        BreakdownUI(
            concept = resourceProvider.getString(R.string.previous_journeys_new_price_label),
            total = priceFormatted,
            kind = SupplementType.Total()
        )
    )

    /**
     * Stop changes are listed first, in stop order, and price changes follow; a journey with no
     * changes yields an empty list.
     */
    fun ElraLixUI.buildSupplementEvents(): List<JourneyEvent.JourneyChange> {
        val changes = mutableListOf<JourneyEvent.JourneyChange>()
        val stopChanges = stops.filter { it.changedDuringJourney }
            .map { stopChange ->
                toSupplementEvent(stopChange)
            }
        changes.addAll(stopChanges)
        priceBreakdowns
            ?.filter { it.changedDuringJourney }
            ?.forEach { priceChange ->
                changes.add(JourneyEvent.JourneyChange.PriceChange(priceChange.kind))
            }

        return changes
    }

    /**
     * As an expression, this when must be exhaustive, so every RoutePointKind needs a matching
     * branch.
     */
    fun toSupplementEvent(stop: JourneyStopUi): JourneyEvent.JourneyChange =
        when (stop.type) {
            RoutePointKind.ORIGIN -> JourneyEvent.JourneyChange.OriginStopChange
            RoutePointKind.INTERMEDIATE -> JourneyEvent.JourneyChange.IntermediateStopChange
            RoutePointKind.DESTINATION -> JourneyEvent.JourneyChange.DestinationStopChange
        }
}
