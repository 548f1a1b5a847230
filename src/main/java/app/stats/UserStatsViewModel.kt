/*
 * Drives the company user-stats screen. loadUserStats fetches stats on the provided schedulers and
 * folds the loading, error and result into the view state. Each tap handler first tracks an
 * analytics event, then navigates, shares or emits a one-off StatsState event. The URL handlers
 * read URLs that only a successful load stores, so before that they only track. Each subscription
 * is added to store.
 */
package app.stats

import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import app.company2.GetUserStatsContract
import disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import mvi.BaseViewModel
import mycompany.MyCompanyNavigator
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import app.strings.StringProvider
import usersection.UserSection

class UserStatsViewModel(
    private val getMyCompanyUserStatsUseCase: GetUserStatsContract,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val companyNavigator: MyCompanyNavigator,
    private val threadScheduler: SchedulerProvider,
    private val analyticsService: AnalyticsTracker,
    private val resourcesProvider: StringProvider
) : BaseViewModel<MyCompanyUserStatsViewState, StatsState>(MyCompanyUserStatsViewState()) {

    /**
     * Loading is set and the error cleared before subscribing, so a retry hides an earlier error.
     * An error keeps the previous totals and URLs but shows the error. Each onNext replaces the
     * totals and both URLs.
     */
    fun loadUserStats() {
        updateState { it.copy(isLoading = true, showError = false) }
        getMyCompanyUserStatsUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    updateState { it.copy(isLoading = false, showError = true) }
                },
                onNext = { userStats ->
                    // Companies without an external users URL are treated as micro companies
                    val isMicro = userStats.externalUsersUrl == null
                    trackView(isMicro)
                    updateState {
                        // totals becomes null when the response has none. For example, a non-null
                        // externalUsersUrl gives isMicro = false, and trackView has already sent
                        // the non-micro view event, once per emission and again on every reload.
                        it.copy(
                            isLoading = false,
                            showError = false,
                            isMicro = isMicro,
                            totals = userStats.totals?.toUserTotals(),
                            inviteUsersUrl = userStats.inviteUsersUrl,
                            externalUsersUrl = userStats.externalUsersUrl
                        )
                    }
                }
            ).addTo(store)
    }

    /**
     * The status handlers map ACTIVATED to UserSection.ACTIVE, PENDING to PENDING and DEACTIVATED
     * to DISABLED.
     */
    fun onActivateClicked() {
        analyticsService.track(MyCompanyEvent.UserStatusChangedEvent(MyCompanyEvent.UserStatus.ACTIVATED))
        companyNavigator.navigateToSection(UserSection.ACTIVE)
    }

    /**
     * Emits StatsState.Loaded rather than calling the navigator directly.
     */
    fun onAddUserClicked() {
        analyticsService.track(MyCompanyEvent.MyCompanyUserStatsAddUserTap)
        emitEvent(StatsState.Loaded)
    }

    fun onBackClicked() {
        companyNavigator.goBack()
    }

    fun onDeactivateClicked() {
        analyticsService.track(MyCompanyEvent.UserStatusChangedEvent(MyCompanyEvent.UserStatus.DEACTIVATED))
        companyNavigator.navigateToSection(UserSection.DISABLED)
    }

    /**
     * The help URL is built for Destination.CorpAdminCompanyInfo and opened with openWebPage,
     * while the external users link goes through openUrl.
     */
    fun onHelpClicked() {
        analyticsService.track(MyCompanyEvent.MyCompanyContactTap)
        val url = getHelpInAppUrlUseCase.buildUrl(Destination.CorpAdminCompanyInfo)
        companyNavigator.openWebPage(url)
    }

    fun onExternalUsersClicked() {
        analyticsService.track(MyCompanyEvent.MyCompanyUserStatsNonMicroTap)
        // The tap is tracked even when no URL is stored yet, in which case nothing opens.
        state.externalUsersUrl?.let {
            companyNavigator.openUrl(it)
        }
    }

    fun onPendingClicked() {
        analyticsService.track(MyCompanyEvent.UserStatusChangedEvent(MyCompanyEvent.UserStatus.PENDING))
        companyNavigator.navigateToSection(UserSection.PENDING)
    }

    /**
     * Reruns the full load, which resets the loading and error flags.
     */
    fun onRetryClicked() {
        loadUserStats()
    }

    fun onInviteClicked() {
        analyticsService.track(MyCompanyEvent.MyCompanyUserStatsShareInvitationTap)
        // StatsState.Empty is emitted before sharing and even when inviteUsersUrl is null. The
        // shared text is the localized message, a space, then the URL.
        emitEvent(StatsState.Empty)
        state.inviteUsersUrl?.let {
            companyNavigator.shareUrl("${resourcesProvider.getString(R.string.my_company_invite_users_message)} $it")
        }
    }

    /**
     * Public so that it can be called outside loadUserStats. It picks between exactly two view
     * events based on the micro flag.
     */
    fun trackView(isMicro: Boolean) = when (isMicro) {
        true -> analyticsService.track(MyCompanyEvent.MyCompanyUserStatsView)
        false -> analyticsService.track(MyCompanyEvent.MyCompanyUserStatsNonMicroView)
    }
}
