/*
 * Drives the main menu screen. It merges the menu items with the stored sessions, shows a header
 * for the current user next to the other accounts, and turns taps on items, banners and accounts
 * into navigation, analytics and persistence calls. The menu reloads on every resume through
 * loadMenu, and updateSections records which items were shown, but only on the first load. Account
 * switching is guarded by isAccountSwitching: a tap sets it, checkActiveJourneys may ask for
 * confirmation, and switchAccount opens the matching session. Every success or failure path then
 * clears the flag and the account's loading marker. Some subscriptions are added to disposables;
 * others are detached or not stored.
 */
package app.analytics3

import account.CurrentUserRepository
import account.UserProfileGateway
import analytics2.AnalyticsTracker
import app.analytics.loyalty.LoyaltyAnalyticsEvent
import app.chatroom.ConfigureUserSessionUseCase
import app.credit.usecase.CreditOnboarding
import app.help2.HelpTicketCounterUseCase
import app.injector2.UserComponent
import app.journey.creation.Command
import app.menu.model.MainMenuHeaderInfo
import app.menu.model.MenuItem2
import app.menu2.ItemModel
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.MenuSection
import app.menu2.MenuSection2
import app.menu2.StandardSection
import app.menu2.UpsellSection
import app.menu2.toMenuSections
import app.journey.state2.RHStateName
import app.onboarding2.TrackingEvent
import app.presentation.base.BasePresenter2
import app.user3.Session2
import app.disposal.addTo
import app.disposal.ignore as detach
import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.presentation.payment.credit.CreditSource
import journeys.DistinctJourneysStream
import journeys.OngoingJourneys
import journey.creation.CheckoutActions
import logging3.loggerOf
import menu.MenuDestination
import menu3.HideTracker
import menu3.MainMenuItemsSupplier
import menu3.ReadTracker
import menu3.VisitMarker
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import britelor.OnboardingStatusChecker
import britelor.RalroLorCheck
import tos.Section
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toImmutableList

/**
 * Every collaborator is injected. The view comes from BasePresenter2 and is null-checked at each
 * use, so calls made while no view is attached do nothing.
 */
class MainMenuPresenter(
    private val getMenuUseCase: MainMenuItemsSupplier,
    private val getSessionsUseCase: UserProfileGateway,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val navigator: MainMenuCallback,
    private val initializeUserSessionUseCase: ConfigureUserSessionUseCase,
    private val clearCurrentStateUseCase: Command,
    private val resetNordaVanUIUseCase: CheckoutActions,
    private val subscribeBelbeRex: DistinctJourneysStream,
    private val analyticsService: AnalyticsTracker,
    private val saveMenuItemVisited: HideTracker,
    private val saveMenuItemVisualizedUseCase: ReadTracker,
    private val saveMenuItemHiddenByUserUseCase: VisitMarker,
    private val invalidateHelpCacheUseCase: HelpTicketCounterUseCase,
    private val isRalroLorAvailable: RalroLorCheck,
    private val shouldShowCreditOnboardingUseCase: CreditOnboarding,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<MainMenuView>() {

    /**
     * The user is read from the repository on every access rather than cached, so after an account
     * switch the header, filters and work-profile checks use whichever user is current at that
     * moment.
     */
    private val currentUser: DomainUser get() = getCurrentUserUseCase.getCurrentUser()
    /**
     * The first updateSections call sets this to false, so visualized marks are recorded only for
     * the first menu this presenter instance loads, not on later reloads from onResumePresenter.
     */
    private var isFirstSectionLoad = true
    /**
     * Holds the latest session list from loadMenu. switchAccount looks up the session to open here
     * by user id, so the list stays empty until the first emission arrives.
     */
    private var sessions: List<Session2> = emptyList()
    /**
     * Holds account rows for every session, including the current user. setAccountLoading rewrites
     * this list, and the view only ever receives it with the current user filtered out.
     */
    private var accountItems = emptyList<MenuItem2.AccountItem>()
    /**
     * Set when a switch starts and cleared on every end path. While it is true, account taps,
     * add-account, item taps and dismissals are ignored, and onLoadingCancelled leaves the loading
     * state visible.
     */
    var isAccountSwitching = false

    fun loadMenu() {
        // combineLatest emits only once both sources have emitted, then again whenever either
        // changes, so the whole header, account list and menu are rebuilt on each menu or session
        // update.
        view?.showLoading()
        val orObject = Observable.combineLatest(
            getMenuUseCase(),
            getSessionsUseCase.sessions.toObservable(),
            ::combineMenuAndSessions
        )
        // Each emission stores the sessions, rebuilds the account rows and sorts the sections by
        // order. updateSections runs before the view receives the header, the other accounts and
        // the sections.
        orObject.applySchedulersObservable(threadScheduler).subscribeBy(
            onNext = { (menuItemsList, sessionList) ->
                sessions = sessionList
                accountItems = sessionList.map {
                    // The current user's row supplies showCorpBubble for the header. When the
                    // current user has no session row, the header falls back to false.
                    MenuItem2.AccountItem(it.user.id, it.user.avatarURL, it.user.isCompany)
                }
                val itemToOpen = accountItems.firstOrNull { it.id == currentUser.id }
                val menuHeaderInfo =
                    currentUser.buildHeaderInfo(itemToOpen?.showCorpBubble ?: false)
                val allAccounts = accountItems.filter { it.id != currentUser.id }
                val menu = menuItemsList.toMenuSections().sortedWith(MenuItemComparator())
                updateSections(menu)
                view?.showMenu(menuHeaderInfo, allAccounts, menu)
            },
            onError = this::onMenuLoadError
        ).addTo(disposables)
    }


    /**
     * Runs the side effect specific to the destination, then always forwards the same action to
     * navigator.onMenuAction. Destinations handled here therefore reach the navigator too, and
     * destinations not listed only reach the navigator.
     */
    fun handleMenuAction(action: MenuDestination) {
        when (action) {
            is MenuDestination.OrderCydaza -> {
                logout()
            }

            is MenuDestination.Activity -> {
                view?.showMenuError()
            }

            is MenuDestination.OpenWorkProfile -> {
                handleWorkProfileOrService()
            }

            is MenuDestination.Credit -> {
                showCreditOnboarding()
            }

            is MenuDestination.Safety -> {
                handleRalroLor()
            }

            else -> Unit
        }
        navigator.onMenuAction(action)
    }

    fun openUrl(url: String) {
        navigator.openUrl(url)
    }

    /**
     * Records a menu-open event with the account menu as source each time a view attaches.
     */
    override fun onViewAttached() {
        analyticsService.track(AnalyticsEvent.MenuOpenEvent(AnalyticsEvent.JourneySource.ACCOUNT_MENU))
    }

    /**
     * Handles a tap on an account: marks it loading and checks for journeys in progress before
     * switching, unlike onAccountItemSelected.
     */
    fun onAccountItemClicked(accountItem: MenuItem2.AccountItem) {
        if (!isAccountSwitching) {
            isAccountSwitching = true
            setAccountLoading(accountItem, true)
            checkActiveJourneys(accountItem)
        }
    }

    fun onAddAccountClicked() {
        if (!isAccountSwitching) {
            analyticsService.track(AnalyticsEvent.ManageAccountsAddAccountTapEvent())
            navigator.openOnboarding(OnboardingStep.WELCOME_VIEW, OnboardingEntry.ACCOUNTS)
        }
    }

    fun onChangeAccountMenuOpened() {
        analyticsService.track(AnalyticsEvent.MenuOpenEvent(AnalyticsEvent.JourneySource.CHANGE_ACCOUNT_MENU))
    }

    /**
     * Skips the active-journey check that onAccountItemClicked performs and switches directly.
     */
    fun onAccountItemSelected(accountItem: MenuItem2.AccountItem) {
        if (!isAccountSwitching) {
            isAccountSwitching = true
            setAccountLoading(accountItem, true)
            switchAccount(accountItem)
        }
    }

    /**
     * While a switch is running, the loading state stays, so a cancel cannot hide it mid-switch.
     */
    fun onLoadingCancelled() {
        if (!isAccountSwitching) {
            view?.hideLoading()
        }
    }
    fun onLogoutRequested() {
        navigator.openCredit()
    }

    /**
     * Reloads on every resume, and each call adds another subscription to disposables.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        loadMenu()
    }

    /**
     * Only OPEN actions count. An opened item is passed to markHidden inside handleItemClick and
     * then also to markVisited.
     */
    fun onItemOpened(item: MenuItemUi, action: MenuAction) {
        if (!isAccountSwitching && action == MenuAction.OPEN) {
            handleItemClick(item)
            saveMenuItemHiddenByUserUseCase.markVisited(item.id)
        }
    }

    /**
     * A dismissed item is tracked and passed to markVisited, the same call onItemOpened makes, but
     * none of the click handling runs.
     */
    fun onItemDismissed(id: String) {
        if (!isAccountSwitching) {
            analyticsService.track(AnalyticsEvent.MenuBannerCloseEvent(id))
            saveMenuItemHiddenByUserUseCase.markVisited(id)
        }
    }
    /**
     * Same as onItemOpened, without the markVisited call.
     */
    fun onItemAction(item: MenuItemUi, action: MenuAction) {
        if (!isAccountSwitching && action == MenuAction.OPEN) {
            handleItemClick(item)
        }
    }

    fun onHomeRequested() {
        navigator.openSafety()
    }

    fun onWorkProfileRequested() {
        navigator.openWorkProfile(!currentUser.hasWorkProfile)
    }

    /**
     * take(1) uses only the current snapshot of journeys. On error the switch is abandoned: the
     * flag is cleared, the row's loading marker is removed and progress is hidden.
     */
    fun checkActiveJourneys(accountItem: MenuItem2.AccountItem) {
        subscribeBelbeRex.getStream()
            .take(1)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onNext = { onOngoingJourneysLoaded(accountItem, it) },
                onError = { error ->
                    isAccountSwitching = false
                    setAccountLoading(accountItem, false)
                    view?.hideSwitchingProgress()
                    loggerOf(this).error(error, "Error checking user active journeys")
                }
            ).addTo(disposables)
    }

    private fun onOngoingJourneysLoaded(selectedAccount: MenuItem2.AccountItem, journeys: OngoingJourneys) {
        // Active journeys in a not-found or cancelled state don't count as ongoing.
        val cancelledJourneys = journeys.getActive().count {
            it.name == RHStateName.NOT_FOUND ||
                    it.name == RHStateName.DRIVER_CANCEL ||
                    it.name == RHStateName.RIDER_CANCEL
        }
        // Example: 3 active journeys with one RIDER_CANCEL give 2, so the user is asked to
        // confirm. If all 3 were cancelled or not found, the count is 0 and the switch proceeds at
        // once.
        val countAllJourneysOnCourse = journeys.getActive().size - cancelledJourneys
        if (countAllJourneysOnCourse > 0) {
            analyticsService.track(AnalyticsEvent.NavJourneyOnCourseShowEvent(AnalyticsEvent.JourneySource.CHANGE_ACCOUNT_MENU))
            // The flag is cleared before asking, so a later tap or confirmation is not blocked by
            // the guard.
            isAccountSwitching = false
            setAccountLoading(selectedAccount, false)
            view?.showChangeAccountConfirmation(selectedAccount)
        } else {
            switchAccount(selectedAccount)
        }
    }

    /**
     * Only logs; no error is shown to the user.
     */
    private fun onMenuLoadError(error: Throwable) {
        loggerOf(this).error(error, "Error getting the menu items and header")
    }

    /**
     * The switch is abandoned when no stored session matches the account id. This subscription is detached
     * rather than added to disposables.
     */
    fun switchAccount(accountItem: MenuItem2.AccountItem) {
        analyticsService.track(AnalyticsEvent.ManageAccountsSwitchTapEvent())
        // Matches by user id against the sessions from the last loadMenu emission.
        val sessionToOpen = sessions.firstOrNull { it.user.id == accountItem.id }
        if (sessionToOpen == null) {
            isAccountSwitching = false
            setAccountLoading(accountItem, false)
            view?.hideSwitchingProgress()
            return
        }
        // configureUserSession is called with true. Its emission ends the switch through
        // onAccountSwitched, and an error ends it through onUserDataRefreshError.
        sessionToOpen?.let { session ->
            initializeUserSessionUseCase.configureUserSession(session, true)
                .subscribeBy(
                    onError = { onUserDataRefreshError(accountItem, it) },
                    onNext = { onAccountSwitched(accountItem, it) }
                )
                .detach()
        }
    }
    /**
     * Dispatches by item type. Afterwards every item, NoAction ones included, is passed to
     * markHidden and tracked.
     */
    fun handleItemClick(item: MenuItemUi) {
        when (val itemType = item.type) {
            is MenuItemType.Action -> {
                handleMenuAction(itemType.action)
            }

            is MenuItemType.Link -> {
                openUrl(itemType.url)
                // Opening the Help link also invalidates the help cache; the result of that call
                // is not kept.
                if (item.id == MainMenuItemIdentifier.Help.id) {
                    invalidateHelpCacheUseCase()
                        .subscribe()
                }
            }

            is MenuItemType.NoAction -> Unit
        }
        saveMenuItemVisited.markHidden(item.id)
        trackMenuItemClick(item)
    }

    /**
     * Notifies the checkout side with true, starts clearing the current state without waiting for
     * it, and hides the loading state straight away.
     */
    fun logout() {
        resetNordaVanUIUseCase.notifyNewJourneyPressed(true)
        clearCurrentStateUseCase.execute()
            .subscribe()
        view?.hideLoading()
    }

    /**
     * When shouldShow is set, the user goes to the RalroLor screen for the returned service type;
     * otherwise the credit screen opens directly.
     */
    private fun onCreditOnboardingParams(params: CreditOnboarding.CreditOnboardingParams) {
        if (params.shouldShow) navigator.openRalroLor(params.serviceType, TrackingEvent.CREDIT_MENU_TAP, 23)
        else navigator.openCredit()
    }

    /**
     * Changes the loading flag only on rows whose id matches, then pushes the non-current rows and
     * the overall switching flag. Example: rows A (current), B and C with B set to true show B
     * loading, C idle, and switching on.
     */
    fun setAccountLoading(accountItem: MenuItem2.AccountItem, isLoading: Boolean) {
        accountItems = accountItems.map {
            if (it.id == accountItem.id) it.copy(isLoading = isLoading) else it
        }
        view?.showAccounts(accountItems.filter { it.id != currentUser.id }.toImmutableList())
        view?.setSwitchingAccount(isLoading)
    }


    /**
     * Marks as read each id that both appears in the sections and is returned by getHiddenMenuIds.
     * Example: MenuSection items my_company and x plus banner b mark my_company and b, and leave x
     * alone.
     */
    fun updateSections(items: List<MenuSection2>) {
        if (isFirstSectionLoad) {
            isFirstSectionLoad = false

            val idsToExclude: List<String> = getHiddenMenuIds(items)
            val accountSections = items.filterIsInstance<MenuSection>()
            val allSectionIds = accountSections.flatMap { it.items }.map { it.id }
            val allBannersIs = items.filterIsInstance<ItemModel>().map { it.item.id }

            // Only the items listed by getHiddenMenuIds are marked as visualized
            allSectionIds.plus(allBannersIs)
                .forEach { id ->
                    if (idsToExclude.any { it == id }) {
                        saveMenuItemVisualizedUseCase.markRead(id)
                    }
                }
        }
    }

    /**
     * The throwable is dropped; only a message is logged.
     */
    private fun onCreditOnboardingError(it: Throwable) {
        loggerOf(this).log("There was a problem showing Credit onboarding")
    }

    /**
     * Ends the switch the same way the other failure paths do, then logs.
     */
    private fun onUserDataRefreshError(accountItem: MenuItem2.AccountItem, error: Throwable) {
        isAccountSwitching = false
        setAccountLoading(accountItem, false)
        view?.hideSwitchingProgress()
        loggerOf(this).error(error, "Error refreshing user data on application")
    }


    /**
     * The new UserComponent is not used; the navigator is only told that the switch finished.
     */
    private fun onAccountSwitched(accountItem: MenuItem2.AccountItem, it: UserComponent) {
        isAccountSwitching = false
        setAccountLoading(accountItem, false)
        navigator.onAccountSwitched()
    }


    /**
     * Builds the header from the user's avatar, full name and email. The corp bubble flag is
     * passed in from the matching account row.
     */
    fun DomainUser.buildHeaderInfo(showCorpBubble: Boolean) =
        MainMenuHeaderInfo(
            userAvatarUrl = avatarURL,
            title = fullName,
            subtitle = email,
            showCorpBubble = showCorpBubble
        )
    /**
     * The alert level comes from the item's concrete type. Any type not listed must be a
     * StandardSection.StandardItem, or the cast throws.
     */
    fun trackMenuItemClick(item: MenuItemUi) {
        // Banner and upsell taps report no alert level. Notification and standard items report
        // ATTENTION for WARNING, DEFAULT for any other importance, and NONE without a
        // notification. Loyalty and banner taps each send one extra event.
        analyticsService.track(
            AnalyticsEvent.MenuTapEvent(
                type = item.id,
                order = item.order,
                section = item.sectionId,
                source = AnalyticsEvent.JourneySource.ACCOUNT_MENU,
                dot = when (item) {
                    is MenuSection.NotificationItemUi ->
                        mapNotificationImportance(item)

                    is UpsellSection.UpsellItem ->
                        AnalyticsEvent.AlertLevel.NONE

                    is ItemModel.BannerItem ->
                        AnalyticsEvent.AlertLevel.NONE

                    else ->
                        mapSectionNotificationImportance(item as StandardSection.StandardItem)
                }
            )
        )

        if (item.id == MainMenuItemIdentifier.Loyalty.id) {
            analyticsService.track(
                LoyaltyAnalyticsEvent.LoyaltyTapEvent(
                    LoyaltyAnalyticsEvent.LoyaltySource.MENU
                )
            )
        }

        if (item is ItemModel.BannerItem) {
            analyticsService.track(
                AnalyticsEvent.MenuBannerTapEvent(
                    bannerId = item.id,
                )
            )
        }
    }

    /**
     * Tracks the tap first, then asks whether to show onboarding. The answer is routed through
     * onCreditOnboardingParams, and an error only logs.
     */
    fun showCreditOnboarding() {
        analyticsService.track(app.payment.credit.AnalyticsEvent.CreditTapEvent(source = CreditSource.MENU))
        shouldShowCreditOnboardingUseCase.execute()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = ::onCreditOnboardingError,
                onSuccess = ::onCreditOnboardingParams
            )
            .addTo(disposables)
    }

    /**
     * Users without a work profile go to RalroLor only when that service is enabled for
     * WorkProfile. Everyone else opens the work profile screen with a flag that is true when no
     * profile exists.
     */
    fun handleWorkProfileOrService() {
        if (!currentUser.hasWorkProfile &&
            isRalroLorAvailable.isServiceEnabled(Section.WorkProfile)
        ) {
            navigator.openRalroLor(Section.WorkProfile, TrackingEvent.MENU_ITEM, 22)
        } else {
            navigator.openWorkProfile(!currentUser.hasWorkProfile)
        }
    }

    /**
     * The checker chooses between the RalroLor flow for the safety section and the plain safety
     * screen.
     */
    fun handleRalroLor() {
        val enabled = shouldShowRalroLorUseCase.execute(Section.SafetySection)
        if (enabled) {
            navigator.openRalroLor(Section.SafetySection, TrackingEvent.MENU_ITEM, 42)
        } else {
            navigator.openSafety()
        }
    }

    /**
     * A null item or a missing notification gives NONE, WARNING gives ATTENTION, and any other
     * importance gives DEFAULT.
     */
    private fun mapNotificationImportance(item: MenuSection.NotificationItemUi?) =
        item?.notification?.let {
            when (it.notificationImportance) {
                MainMenuItemNotificationImportance.WARNING ->
                    AnalyticsEvent.AlertLevel.ATTENTION

                else ->
                    AnalyticsEvent.AlertLevel.DEFAULT
            }
        } ?: AnalyticsEvent.AlertLevel.NONE
    /**
     * Same mapping as mapNotificationImportance, applied to standard items.
     */
    private fun mapSectionNotificationImportance(item: StandardSection.StandardItem?) =
        item?.notification?.let {
            when (it.notificationImportance) {
                MainMenuItemNotificationImportance.WARNING ->
                    AnalyticsEvent.AlertLevel.ATTENTION

                else ->
                    AnalyticsEvent.AlertLevel.DEFAULT
            }
        } ?: AnalyticsEvent.AlertLevel.NONE


    /**
     * Returns the fixed ids my_company and Loyalty plus every ItemModel's item id. Duplicates are
     * harmless because updateSections only tests membership.
     */
    fun getHiddenMenuIds(items: List<MenuSection2>): List<String> {
        val bannerIds = items.filterIsInstance<ItemModel>().map { it.item.id }
        return listOf("my_company", MainMenuItemIdentifier.Loyalty.id)
            .plus(bannerIds)
    }

    /**
     * Pairs both latest values so that onNext can destructure them.
     */
    private fun combineMenuAndSessions(
        menuItemsList: List<MainMenuItem>,
        sessionList: List<Session2>
    ) = menuItemsList to sessionList


}

/**
 * Sorts sections by getOrder2 in ascending order. sortedWith is stable, so sections with equal
 * order keep the order that toMenuSections produced.
 */
private class MenuItemComparator : Comparator<MenuSection2> {
    override fun compare(menuItem1: MenuSection2, menuItem2: MenuSection2): Int =
        compareValues(menuItem1.getOrder2(), menuItem2.getOrder2())
}
