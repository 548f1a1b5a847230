/*
 * Drives a category bar. It loads items from a provider, sorts them and pushes them to the view,
 * tracks analytics, keeps a badge on the help item in step with unread support counts, and turns
 * taps into a saved selection plus a travel-state navigation target. Loading runs from
 * loadCategoryBar to onCategoriesLoaded, which may start the support-section stream and
 * auto-navigate to a section stored in a pending view state. Calls share the loaded flag, the
 * pause marker, the cached help URL and the current item ids. The support stream lives in its own
 * dispose bag, apart from the inherited disposeBag.
 */
package com.cydaza.rider.presentation.category_bar

import zb.CategoryBarFactory
import zb.CategoryBarSelection
import app.applink2.ViewStateRetriever
import analytics2.AnalyticsTracker
import app.categorybar.CategoryBarProvider
import discovery.Section
import app.disposal.DisposeBag
import disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.help2.HelpStateSource
import app.help2.HelpTicketCounterUseCase
import app.help2.RequestSource
import app.help2.SupportSectionInformation
import app.journey.routing.TravelStateNavigator
import logging.loggerOf
import rt.ServiceNavigator
import tos.Section as OnboardingSection
import io.reactivex.rxkotlin.subscribeBy as l
import app.presentation.base.BasePresenter2
import resourcestore.ItemSaver
import britelor.OnboardingStatusChecker
import servicetype.ServiceType
import servicetype.toServiceType
import app.alvalin.TripUiState

class CategoryBarPresenter(
    private val selectCategoryBarItem: ItemSaver,
    private val getCategoryBarItems: CategoryBarProvider,
    private val travelStateNavigator: TravelStateNavigator,
    private val navigator: ServiceNavigator,
    private val analyticsService: AnalyticsTracker,
    private val actionLoader: ViewStateRetriever,
    private val shouldShowRalroLorUseCase: OnboardingStatusChecker,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val getSupportSectionUseCase: HelpStateSource,
    private val invalidateHelpCacheUseCase: HelpTicketCounterUseCase
) : BasePresenter2<CategoryBarView>() {

    /**
     * Becomes true only after a list has been handled, and false again in
     * clearDisposablesOnDestroy. It gates reloadIfNotLoaded and the reload on resume.
     */
    private var categoriesLoaded = false
    /**
     * Set on pause and cleared on the next resume, so together with categoriesLoaded a resume
     * reloads the bar only once per pause.
     */
    private var isViewVisible = false
    /**
     * Help URL from the latest support-section info. While it is null, getHelpUrl builds a default
     * URL.
     */
    private var helpSectionUrl: String? = null
    /**
     * Menu item ids of the last loaded list, which onCategoryClicked reads to tell whether a help
     * item is present.
     */
    private var categoryIds: List<Int> = emptyList()

    /**
     * Holds only the support-section subscription, apart from the category stream.
     */
    private val subscriptions = DisposeBag()

    override fun onPausePresenter() {
        super.onPausePresenter()
        isViewVisible = true
    }

    // Reloads the bar when coming back after a pause, once it has been loaded.
    override fun onResumePresenter() {
        super.onResumePresenter()
        if (categoriesLoaded && isViewVisible) {
            isViewVisible = false
            loadCategoryBar()
        }
    }

    fun showRalroLorIfNeeded() {
        val section = OnboardingSection.Delivery

        if (shouldShowRalroLorUseCase.execute(section)) {
            navigator.openRalroLor(section)
        }
    }

    fun loadCategoryBar() {
        // distinctUntilChanged skips a list equal to the previous one, so the view is not redrawn
        // and the loaded event is not tracked again for the same items.
        getCategoryBarItems
            .execute()
            .distinctUntilChanged()
            .subscribe(
                this::onCategoriesLoaded,
            )
            .addTo(disposeBag)
    }

    private fun onCategoriesLoaded(categories: List<CategoryBarItem>) {
        categoryIds = categories.map(CategoryBarItem::menuItemId)

        // The loaded event and bar visibility both need at least two items, so a single category
        // hides the bar and tracks nothing.
        val multipleCategories = categories.size >= 2
        if (multipleCategories) {
            analyticsService.track(CategoryBarAnalyticsEvent.CategoryTabLoadedEvent())
        }
        view?.showCategories(categories.sortCategories())

        // The support stream starts only when a help item is present and not selected.
        if (categories.hasUnseenHelpItem()) {
            loadSupportSection()
        }

        view?.setCategoryBarVisibility(visible = multipleCategories)
        autoNavigateToSection(categories)
        // Set last, after the view updates and auto-navigation have run.
        categoriesLoaded = true
    }

    fun loadSupportSection() {
        subscriptions.dispose()
        getSupportSectionUseCase.observe(RequestSource.ExternalRequestSource).l(
            onError = { error -> onSupportSectionError(error) },
            onNext = { sectionInfo -> onSupportSectionInfo(sectionInfo) }
        ).addTo(subscriptions)
    }

    private fun onSupportSectionError(error: Throwable) {
        loggerOf(this).error("Error trying to obtain the support section info")
        view?.clearBadgeOnItem(CategoryBarItemUI.CategoryId.HELP)
    }

    private fun onSupportSectionInfo(sectionInfo: SupportSectionInformation) =
        applySectionInfo(sectionInfo)

    /**
     * Prefers the URL from the last support info. Otherwise it builds one for an empty destination
     * with an external request source.
     */
    fun getHelpUrl() = helpSectionUrl ?: getHelpInAppUrlUseCase.buildUrl(
        destination = Destination.EmptyDestination,
        source = RequestSource.ExternalRequestSource
    )

    fun reloadIfNotLoaded() {
        if (!categoriesLoaded) {
            loadCategoryBar()
        }
    }

    fun onCategoryClicked(item: CategoryBarItem) {
        val serviceType = item.item

        analyticsService.track(CategoryBarAnalyticsEvent.CategoryTabTapEvent(serviceType))
        // Tapping any item other than help, while a help item is in the bar, invalidates the help
        // cache.
        if (categoryIds.containsHelpItem() && serviceType != ServiceType.Help) {
            invalidateHelpCacheUseCase().subscribe()
        }
        // Loyalty only opens the loyalty screen. It saves no selection and does not navigate.
        if (serviceType == ServiceType.Loyalty) {
            navigator.openLoyaltyLevel()
        } else {
            selectCategoryBarItem.save(serviceType)
            if (serviceType == ServiceType.Delivery) {
                showRalroLorIfNeeded()
            } else if (serviceType == ServiceType.Help) {
                view?.clearBadgeOnItem(CategoryBarItemUI.CategoryId.HELP)
            }
            travelStateNavigator.navigateTo(serviceType.toNavigationTarget())
        }
    }

    /**
     * Resetting categoriesLoaded lets the next reloadIfNotLoaded fetch again.
     */
    fun clearDisposablesOnDestroy() {
        clearDisposables()
        subscriptions.dispose()
        categoriesLoaded = false
    }

    // Centered items are placed in the middle of the peripheral ones.
    fun List<CategoryBarItem>.sortCategories(): List<CategoryBarItem> {
        // Both groups are ordered by ascending position, and the centered group is inserted at the
        // midpoint index of the peripheral list. With four peripheral items P1..P4 and one
        // centered C, index 4/2 = 2 gives P1 P2 C P3 P4. With three peripheral items, index 1
        // gives P1 C P2 P3.
        val centeredItems = filter { it.centered }.sortedWith(ItemPriorityComparator())
        val peripheralItems = filterNot { it.centered }.sortedWith(ItemPriorityComparatorAlt())

        val sortedCategories = peripheralItems.toMutableList()
        sortedCategories.addAll(sortedCategories.size / 2, centeredItems)

        return sortedCategories
    }

    private class ItemPriorityComparator : Comparator<CategoryBarItem> {
        override fun compare(o1: CategoryBarItem, o2: CategoryBarItem): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    private class ItemPriorityComparatorAlt : Comparator<CategoryBarItem> {
        override fun compare(o1: CategoryBarItem, o2: CategoryBarItem): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    /**
     * Delivery and Help get their own states, and Help carries the URL from getHelpUrl. Every
     * other type falls back to the home state.
     */
    fun ServiceType.toNavigationTarget(): TripUiState = when (this) {
        ServiceType.Delivery -> TripUiState.DeliveryPredictionsState
        ServiceType.Help -> TripUiState.HelpState(getHelpUrl())
        else -> TripUiState.HomeState
    }

    fun autoNavigateToSection(items: List<CategoryBarItem>) {
        // Stops on an empty list, on no stored selection, or when the stored section has no
        // matching item, which the contains operator below checks.
        items.takeIf(List<CategoryBarItem>::isNotEmpty) ?: return

        val selection = actionLoader.takeViewState<CategoryBarSelection>(CategoryBarFactory.getDefaultSection()) ?: return
        if (selection.section !in items) return

        val serviceType = selection.section.toServiceType()
        selectCategoryBarItem.save(serviceType)
        travelStateNavigator.navigateTo(serviceType.toNavigationTarget())
    }

    fun applySectionInfo(sectionInfo: SupportSectionInformation) {
        helpSectionUrl = sectionInfo.helpInAppUrl
        // Unread tickets and chat messages are summed. For example, 0 tickets and 2 messages give
        // 2, which sets the badge, while 0 and 0 clear it.
        val ticketCount = sectionInfo.helpTicketUnreadCounter + sectionInfo.supportChatMessageCounter
        if (ticketCount >= 1) {
            view?.setBadgeOnItem(CategoryBarItemUI.CategoryId.HELP)
        } else {
            view?.clearBadgeOnItem(CategoryBarItemUI.CategoryId.HELP)
        }
    }

    /**
     * Maps the section to a service type and then to a bar item, and matches by menu item id. If
     * no item can be built, the result is false.
     */
    operator fun List<CategoryBarItem>.contains(section: Section) =
        section.toServiceType().toCategoryBarItem(false)?.let { sectionItem ->
            this.any { categoryItem -> categoryItem.menuItemId == sectionItem.menuItemId }
        } ?: false

    fun List<Int>.containsHelpItem() =
        this.any { it == CategoryBarItemUI.CategoryId.HELP.value }

    /**
     * True only for a help item that is not currently selected.
     */
    fun List<CategoryBarItem>.hasUnseenHelpItem() =
        this.any { it.menuItemId == CategoryBarItemUI.CategoryId.HELP.value && !it.selected }
}
