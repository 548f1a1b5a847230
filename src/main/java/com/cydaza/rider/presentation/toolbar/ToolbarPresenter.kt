/*
 * Drives a ToolbarView from use cases. On attach it sets the development mode indicator. Each
 * resume reloads menu items, whose notification importances choose the alert bubble level before
 * the current user is pushed to the view. Account role loading runs only when
 * loadAccountRolesSummary is called from outside. Subscriptions go into the base presenter's
 * disposables, and every view call uses view?, so results arriving with no view attached are
 * dropped.
 */
package com.cydaza.rider.presentation.toolbar

import account.AccountListProvider
import account.CurrentUserRepository
import app.chatroom.AppBuildChecker
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy as subscribeObservable
import io.reactivex.rxkotlin.subscribeBy as subscribeSingle
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import accounts.AccountSummary as AccountRolesSummary
import logging3.loggerOf
import menu3.MainMenuItemsSupplier
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class ToolbarPresenter(
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val getMenuUseCase: MainMenuItemsSupplier,
    private val getAccountRolesSummaryUseCase: AccountListProvider,
    private val isDevelopmentModeEnabled: AppBuildChecker,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter2<ToolbarView>() {
    override fun onViewAttached() {
        super.onViewAttached()
        // The build check runs synchronously on the thread that attaches the view.
        view?.setDevelopmentModeVisible(isDevelopmentModeEnabled.execute())
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        loadMenuItems()
    }

    fun showAccountSignsIfNeeded(accountRolesSummary: AccountRolesSummary) {
        view?.setAccountSignsVisible(accountRolesSummary.shouldShowAccountSigns())
    }

    private fun getCurrentUser() = getCurrentUserUseCase.getCurrentUser()

    /**
     * No schedulers are applied here, unlike loadMenuItems, so the callbacks run on whatever
     * thread the Single emits on.
     */
    fun loadAccountRolesSummary() {
        val getAccountRolesSummarySingle = getAccountRolesSummaryUseCase.invoke()
        // Positional arguments: the first is onError and hides the account signs, the second is
        // onSuccess.
        getAccountRolesSummarySingle.subscribeSingle(
            { view?.setAccountSignsVisible(false) },
            { showAccountSignsIfNeeded(it) }
        ).addTo(disposables)
    }

    fun loadMenuItems() {
        // An error clears the bubble by passing null and is logged; every onNext refreshes both
        // the bubble and the user, so the user is not refreshed after an error.
        getMenuUseCase()
            .applySchedulersObservable(threadScheduler)
            .subscribeObservable(
                onError = {
                    view?.setBubbleImportanceLevel(null)
                    loggerOf(this)
                        .error(it, "Error getting the menu items at JourneyBase")
                },
                onNext = { updateAlertBubbleView(it) }
            ).addTo(disposables)
    }

    fun updateAlertBubbleView(menuItems: List<MainMenuItem>) {
        // Groups items by importance, with items lacking a notification under a null key; only
        // which keys are present matters below.
        val notificationImportance = menuItems
            .groupBy { it.notification?.notificationImportance }
        // WARNING outranks NORMAL: [NORMAL, WARNING] gives IMPORTANT, [NORMAL, null] gives
        // NEUTRAL, and an empty list or only null keys gives null.
        val bubbleImportanceLevel = when {
            notificationImportance.containsKey(MainMenuItemNotificationImportance.WARNING) -> {
                ToolbarView.BubbleImportanceLevel.IMPORTANT
            }

            notificationImportance.containsKey(MainMenuItemNotificationImportance.NORMAL) -> {
                ToolbarView.BubbleImportanceLevel.NEUTRAL
            }

            else -> null
        }
        view?.setBubbleImportanceLevel(bubbleImportanceLevel)
        updateUser()
    }

    fun updateUser() {
        view?.showUser(
            getCurrentUser()
        )
    }
}
