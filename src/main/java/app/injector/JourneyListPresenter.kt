/*
 * Drives the journey list screen, showing ongoing active and reserved journeys first and then
 * paged past journeys. loadMiveRio pushes page requests into pageLoader, miveRioStream turns each
 * request into a fetch, and subscribeToJourneys pairs the fetched pages with the ongoing-journeys
 * stream, rebuilding the whole list and view state on every emission. Taps send analytics and then
 * go to the navigator. Scroll callbacks update the toolbar title and the furthest visible
 * position, which is reported on exit. The first page is requested on attach, and the subscription
 * is made on resume.
 */
package app.injector

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.disposal.RxSubjectWrapper
import disposal.addTo
import app.journey.creation.JourneyResetter
import app.presentation.base.BasePresenter2
import app.miverio.PageInfo as PageRequest
import app.miverio.MiveRioPageSource
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.strings.StringProvider
import app.ui.base.UiState2
import app.util.combineLatestPair
import util.formatMonthYear
import util.isToday
import util.secondsSince
import io.reactivex.rxkotlin.subscribeBy as l
import com.cydaza.rider.R
import com.cydaza.rider.domain.miverio.MiveRioPage
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2
import journeys.JourneysStream
import journeys.OngoingJourneys
import kotlin.math.max
import reachability.ReachabilityStatusSource

class JourneyListPresenter(
    private val navigator: JourneyNavigator,
    private val subscribeOngoingJourneysUseCase: JourneysStream,
    private val getMiveRioPages: MiveRioPageSource,
    private val getCurrentUser: CurrentUserRepository,
    private val setCurrentStateUseCase: JourneyResetter,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val getRemoteSettings: RemoteSettingsReader,
    reachability: ReachabilityStatusSource
) : BasePresenter2<JourneyListView>() {
    /**
     * Read from the repository on every access, so each use sees the repository's current user.
     */
    private val currentUser: DomainUser get() = getCurrentUser.getCurrentUser()

    /**
     * Builds the ongoing part of the list: active items first, then reservations. Each item is
     * tagged only when the user has a work profile and the WORK_PROFILE remote setting is on.
     */
    private fun buildJourneyItems(ongoingJourneys: OngoingJourneys): List<JourneyEntry> {
        val itemList = mutableListOf<JourneyEntry>()
        // Mapped before the hasActive check, so the analytics event below counts active items even
        // when none are added.
        val activeJourneysItems = ongoingJourneys.getActive().toJourneyItems(currentUser.hasWorkProfile && hasWorkProfile())
        if (ongoingJourneys.hasActive()) itemList += activeJourneysItems
        if (ongoingJourneys.hasReserved()) {
            itemList += ongoingJourneys.getReserved().map { JourneyReservation(it, currentUser.hasWorkProfile && hasWorkProfile()) }
        }
        // The list view event is sent only once
        if (!scrollTracked) {
            // Set before tracking; nothing resets it, so reload and later emissions do not send
            // the event again.
            scrollTracked = true
            analyticsService.track(
                JourneyEvent.JourneysListView(
                    reservationsCount = ongoingJourneys.getReserved().size,
                    activesCount = activeJourneysItems.size,
                    activesStates = activeJourneysItems.map { it.state.stateName }
                )
            )
        }
        return itemList
    }

    /**
     * Page requests; each PageRequest pushed here becomes one fetch in miveRioStream.
     */
    private val pageLoader = RxSubjectWrapper.create<PageRequest>()

    private var scrollTracked = false
    /**
     * Largest last-visible position seen so far; it only grows and is sent by trackMaxScroll.
     */
    private var maxVisiblePosition = 0

    override fun onViewAttached() {
        loadMiveRio(1)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        subscribeToJourneys()
    }

    /**
     * Ongoing items come first, then past journeys; e.g. 1 active, 1 reservation and 10 past
     * journeys give 12 entries.
     */
    private fun combineJourneys(
        ongoingJourneys: OngoingJourneys,
        miveRio: List<ElraLixUI>
    ): MutableList<JourneyEntry> {
        val combined = mutableListOf<JourneyEntry>()
        combined += buildJourneyItems(ongoingJourneys)
        combined += miveRio
        return combined
    }

    /**
     * Sets the view to its short-lived state, then requests page nextPage with ITEMS_PER_PAGE
     * items.
     */
    fun loadMiveRio(nextPage: Int) {
        view?.state = UiState2.ShortLivedState()
        pageLoader.onNext(PageRequest(nextPage, ITEMS_PER_PAGE))
    }

    /**
     * Each request becomes a fetch for the current user's id; flatMap merges results as they
     * complete, so overlapping requests may emit out of request order.
     */
    private fun miveRioStream(): r_2<List<MiveRioPage>> {
        return pageLoader.asObservable().flatMap { pageInfo ->
            getMiveRioPages.fetchPages(currentUser.id, pageInfo)
        }
    }

    private fun subscribeToJourneys() {
        combineLatestPair(
            miveRioStream(),
            subscribeOngoingJourneysUseCase.getStream()
        ).l(
            onError = { view?.state = UiState2.IdleState() },
            onNext = { (pages, ongoingJourneys) ->
                val firstPage = pages.toMiveRioPageUI(currentUser.hasWorkProfile && hasWorkProfile())

                val journeys = combineJourneys(ongoingJourneys, firstPage.journeys)
                if (journeys.isEmpty()) {
                    // Reached only when there are no ongoing journeys and the page UI holds no
                    // past journeys.
                    view?.state = UiState2.PendingState()
                } else {
                    // For a non-empty list, sets the long-lived state and then passes the entries
                    // with the page number and total pages from the page UI.
                    view?.state = UiState2.LongLivedState()
                    view?.showJourneys(journeys, firstPage.pageNumber, firstPage.totalPages)
                }
            }
        ).addTo(disposables)
    }

    /**
     * Makes a new subscription and requests page 1 again; onRetry uses this path, while onRefresh
     * only requests page 1.
     */
    fun reload() {
        subscribeToJourneys()
        loadMiveRio(1)
    }

    init {
        // Hands reachability to the base presenter at construction.
        setReachabilityProvider(reachability)
    }

    /**
     * Remote flag read on each call; it is combined with the user's own hasWorkProfile to decide
     * the tag.
     */
    private fun hasWorkProfile(): Boolean {
        return getRemoteSettings.getBooleanSetting(RemoteSettingKey.WORK_PROFILE)
    }

    /**
     * Called while scrolling; e.g. last positions 4, 9 and then 6 leave maxVisiblePosition at 9.
     */
    fun onItemVisible(firstVisibleItem: JourneyEntry, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        updateToolbarTitle(firstVisibleItemPosition, firstVisibleItem)
        maxVisiblePosition = max(lastVisibleItemPosition, maxVisiblePosition)
    }

    /**
     * Tracks the tap under the active tab, resets the current journey to the tapped id, then
     * navigates back instead of opening a detail screen.
     */
    fun onActiveJourneyClick(journeyActive: JourneyItem, position: Int) {
        val tappedJourneyId = journeyActive.journeyId
        analyticsService.track(JourneyEvent.JourneyTap(JourneyEvent.JourneyListTab.ACTIVE, tappedJourneyId, position))
        setCurrentStateUseCase.resetJourney(tappedJourneyId)
        navigator.navigateBack()
    }

    /**
     * Reports the deepest position reached during this presenter's lifetime.
     */
    fun trackMaxScroll() {
        analyticsService.track(JourneyEvent.JourneysExitTap(maxVisiblePosition))
    }

    fun onRetry() {
        reload()
    }

    /**
     * The event also carries the seconds since the journey started; the detail screen opens after
     * tracking.
     */
    fun onElraLixClick(journey: ElraLixUI, position: Int) {
        analyticsService.track(
            JourneyEvent.JourneyTap(
                JourneyEvent.JourneyListTab.PREVIOUS,
                journey.journeyId,
                position,
                secondsSince(journey.startAt)
            )
        )
        navigator.openElraLixDetail(journey)
    }

    fun onRefresh() {
        loadMiveRio(1)
    }

    fun onReservationClick(reservation: JourneyReservation, position: Int) {
        analyticsService.track(JourneyEvent.JourneyTap(JourneyEvent.JourneyListTab.RESERVATION, reservation.journeyId, position))
        navigator.openReservationDetail(reservation)
    }

    /**
     * The month-year title is used only for a past journey that is not at position 0 and did not
     * start today. E.g. a past journey from an earlier month at position 5 gives its month and
     * year, while position 0 always gives the default title.
     */
    private fun updateToolbarTitle(position: Int, item: JourneyEntry) {
        if (position != 0 && item is ElraLixUI && !item.startAt.isToday()) {
            view?.setToolbarTitle(item.startAt.formatMonthYear())
        } else {
            view?.setToolbarTitle(resourcesProvider.getString(R.string.user_journey_screen_title))

        }
    }

    companion object {
        /**
         * Page size sent with every page request.
         */
        const val ITEMS_PER_PAGE = 10
    }
}
