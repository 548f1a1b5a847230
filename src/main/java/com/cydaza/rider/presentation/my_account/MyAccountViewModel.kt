/*
 * Drives the account menu screen by loading menu items, mapping them to rows, and publishing them
 * into MyAccountUiState with a greeting title, subtitle and avatar URL. Loading runs on a reactive
 * stream scheduled through applySchedulersObservable. Its subscription is kept in
 * sectionsDisposable and in the store, so a new load cancels the previous one. Row clicks log an
 * analytics tap and then hand off to the navigator.
 */
package com.cydaza.rider.presentation.my_account

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toPersistentList
import disposal.addTo
import app.menu.MenuItemsUseCase
import app.mvi.BaseViewModel2
import app.permissions.Placeholder2
import app.permissions.Screen
import app.state2.StateReader
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import logging3.loggerOf
import myaccount.MyAccountNavigator
import myaccount.MyAccountUiState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class MyAccountViewModel(
    private val getMyAccountSections: MenuItemsUseCase,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val resultStateLoader: StateReader,
    private val navigator: MyAccountNavigator,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<MyAccountUiState, MyAccountEvent2>(MyAccountUiState()) {

    /**
     * Re-reads the repository on every access, so the name and avatar used in loadSections come
     * from two separate lookups.
     */
    private val currentUser: DomainUser get() = getCurrentUserUseCase.getCurrentUser()

    /**
     * Holds only the latest sections subscription, so it can be cancelled before the next load
     * starts.
     */
    private var sectionsDisposable: Disposable? = null

    fun checkSessionAndLoad() {
        // The state taken for Screen is cast to Placeholder2. Only Empty triggers the event and a
        // reload, and the event is emitted before loading begins.
        when (resultStateLoader.takeState(Screen::class) as Placeholder2?) {
            is Placeholder2.Empty -> {
                emitEvent(MyAccountEvent2.ProfileUpdated)
                loadSections()
            }
            // When no state is pending for Screen, nothing is reloaded.
            null -> {}
        }
    }

    /**
     * Reloads sections and reports a menu tab view on every call, regardless of whether the load
     * succeeds.
     */
    fun refreshAccount() {
        loadSections()
        analyticsService.track(MyAccountEvent.MenuTabView)
    }

    /**
     * The tap is tracked before navigating, so it is recorded even if navigation leaves the
     * screen.
     */
    fun onRowClicked(row: AccountSectionRow) {
        analyticsService.track(MyAccountEvent.MenuTabTapEvent(row.toAnalyticsSection()))
        when(row) {
            AccountSectionRow.DataRow -> navigator.openProfile()
            AccountSectionRow.AccessibilityRow -> navigator.openAccessibility()
            AccountSectionRow.DocumentsRow -> navigator.openDocuments()
            AccountSectionRow.PlacesRow -> navigator.openPlaces()
            AccountSectionRow.PreferencesRow -> navigator.openPreferences()
            AccountSectionRow.LoyaltyAirlinesRow -> navigator.openLoyaltyAirlines()
        }
    }

    private fun loadSections() {
        // The title and subtitle strings are resolved once, before subscribing, so every onNext
        // during this load reuses the same text.
        val screenTitle = resourcesProvider.getString(R.string.my_account_hello_user_message, currentUser.name)
        val screenSubtitle = resourcesProvider.getString(R.string.my_account_description_message)
        val userAvatarUrl = currentUser.avatarURL

        // Cancels any earlier stream so an older load cannot overwrite newer sections.
        sectionsDisposable?.dispose()
        getMyAccountSections.execute()
            .map { section -> section.mapNotNull { it?.toRowModel() } }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error("Error loading my account sections") },
                onNext = { sections ->
                    updateState {
                        // Each emission replaces the sections wholesale. An error only logs a
                        // message and leaves the previous state in place.
                        currentState.withSections(
                            title = screenTitle,
                            subtitle = screenSubtitle,
                            userAvatarUrl = userAvatarUrl,
                            sections = sections.toPersistentList()
                        )
                    }
                },
            )
            .also { sectionsDisposable = it }
            .addTo(store)
    }
}
