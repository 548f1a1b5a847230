/*
 * Drives the accessibility settings screen. When the screen is viewed, it tracks an event and
 * loads the options, keeping isLoading on until the load succeeds or fails. Changing an option
 * replaces it in state by key, may raise the WIP dialog, tracks a submit event and posts the
 * change. All events from this class report MENU as the source.
 */
package accessibility4

import accessibility4.AccessibilityEvent.AccessibilityDeclarationLinkTap
import accessibility4.AccessibilityEvent.AccessibilitySource.MENU
import accessibility4.AccessibilityEvent.AccessibilityViewEvent
import analytics2.AnalyticsTracker
import app.accessibility.GetAccessibilityOptions
import app.accessibility.PostAccessibilityOptionUseCase
import app.collections.immutable.toPersistentList
import app.disposal.addTo
import app.disposal.ignore
import app.help2.AccessibilityUrlProvider
import app.mvi.BaseViewModel
import app.util.functional.subscribeWithSchedulers
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import logging3.loggerOf

class AccessibilityPresenter(
    private val analyticsService: AnalyticsTracker,
    private val getAccessibilityOptionsUseCase: GetAccessibilityOptions,
    private val postAccessibilityOptionsUseCase: PostAccessibilityOptionUseCase,
    private val getAccessibilityDeclarationUrlUseCase: AccessibilityUrlProvider,
    private val accessibilityNavigator: AccessibilityNavigator
) : BaseViewModel<AccessibilityState, Any>(AccessibilityState()) {

    fun onScreenViewed() {
        analyticsService.track(AccessibilityViewEvent(MENU))
        // loadOptions sets isLoading to true before it subscribes.
        loadOptions()
    }

    fun openDeclarationUrl() {
        // The URL is fetched from the provider on every tap.
        val declarationUrl = getAccessibilityDeclarationUrlUseCase()
        accessibilityNavigator.openDeclarationUrl(declarationUrl)
        analyticsService.track(event = AccessibilityDeclarationLinkTap)
    }


    private fun loadOptions() {
        updateState { it.showLoading() }

        // The load subscription is added to store, unlike the post subscription in
        // onOptionChanged, which is ignored.
        getAccessibilityOptionsUseCase.execute()
            .subscribeWithSchedulers(
                onError = { onLoadError(it) },
                onSuccess = { onOptionsLoaded(it) }
            )
            .addTo(store)
    }

    /**
     * Clears the spinner but keeps whatever options were already in state; the log line leaves out
     * the throwable.
     */
    private fun onLoadError(throwable: Throwable) {
        updateState { it.hideLoading() }
        loggerOf(this).e("Error retrieving accessibility options")
    }

    private fun onOptionsLoaded(accessibilityOptions: List<AccessibilityOption>) {
        updateState { it.mapOptionsToState(accessibilityOptions) }
    }

    /**
     * Replaces the whole list in domain order and clears loading; an empty result leaves an empty
     * options list.
     */
    private fun AccessibilityState.mapOptionsToState(accessibilityOptions: List<AccessibilityOption>): AccessibilityState {
        return copy(isLoading = false, accessibilityOptions = accessibilityOptions.map { it.toUiModel() }.toPersistentList())
    }

    private fun AccessibilityState.showLoading() = copy(isLoading = true)

    private fun AccessibilityState.hideLoading() = copy(isLoading = false)

    fun onOptionChanged(accessibilityOptionUI: AccessibilityOptionUI) {
        // State is updated before the post, so the UI shows the new value at once and keeps it
        // even if the post later fails.
        updateState { it.replaceOption(accessibilityOptionUI) }

        // The dialog opens only when a WIP option is switched on; switching it off never opens it.
        if (accessibilityOptionUI.isWIP && accessibilityOptionUI.enabled)
            updateState { it.showWipDialog() }

        analyticsService.track(AccessibilityEvent.AccessibilitySubmitEvent(
            accessibilityOptionUI.key,
            accessibilityOptionUI.enabled,
            accessibilityOptionUI.isWIP,
            MENU
        )
        )

        postAccessibilityOptionsUseCase
            .postOption(accessibilityOptionUI.toOptionModel())
            .subscribeWithSchedulers(
                onError = { onUpdateError(it) },
                onSuccess = { onUpdateDone() }
            )
            .ignore()
    }

    private fun onUpdateError(throwable: Throwable) {
        loggerOf(this).e("Error updating accesible value: " + throwable.message)
    }

    private fun onUpdateDone() {
        loggerOf(this).e("Update done")
    }

    /**
     * Every option whose key matches is swapped for the updated one. For example, with key1, key2
     * and key3 and an update for key2, only the second entry changes; an unknown key leaves the
     * list's contents as they were.
     */
    private fun AccessibilityState.replaceOption(updatedOption: AccessibilityOptionUI): AccessibilityState {
        val options = this.accessibilityOptions.map {
            if (it.key == updatedOption.key) updatedOption
            else it
        }
        return copy(accessibilityOptions = options.toPersistentList())
    }

    private fun AccessibilityState.showWipDialog() = copy(openWIPDialog = true)

    private fun AccessibilityState.closeWipDialog() = copy(openWIPDialog = false)
    private fun AccessibilityState.clearWipDialogFlag() = copy(openWIPDialog = false)

    /**
     * Both hideWipDialog and dismissWipDialog set openWIPDialog to false, so after either call the
     * dialog flag is off.
     */
    fun hideWipDialog() {
        updateState { it.closeWipDialog() }
    }

    fun dismissWipDialog() {
        updateState { it.clearWipDialogFlag() }
    }
}
