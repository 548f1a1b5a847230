/*
 * Runs the notification permission pre-prompt. It logs a view event as soon as it is built. On an
 * enable tap it logs a tap event, then asks the permission requester, which emits a close-screen
 * action once it calls back. The state starts from the defaults and changes only through
 * updateMessages, which rebuilds the sample list from string resources and the current user's
 * name. Until updateMessages is called, the list stays empty.
 */
package com.cydaza.rider.permission.notification

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.mvi.BaseViewModel2
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.permission.PermissionAnalyticsEvent.NotificationsPreAllowTapEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent.NotificationsPreAllowViewEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent.PermissionScreen.HOME
import com.cydaza.rider.permission.PermissionRequester2
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

internal class NotificationPermissionViewModel(
    private val analyticsService: AnalyticsTracker,
    private val permissionRequester: PermissionRequester2,
    private val resourcesProvider: StringProvider,
    private val getDomainUserUseCase: CurrentUserRepository,
) : BaseViewModel2<NotificationPermissionState, NotificationPermissionAction>(
    initialState = NotificationPermissionState(),
) {

    /**
     * Runs once per view model instance, so the view event is counted per instance and not per
     * recomposition.
     */
    init {
        analyticsService.track(
            NotificationsPreAllowViewEvent(HOME),
        )
    }

    /**
     * The close action is emitted inside the callback, so it waits until the requester reports
     * back instead of firing right away.
     */
    fun requestPermission() {
        // The screen is closed whatever the permission outcome is
        permissionRequester.requestFrom({ emitEvent(NotificationPermissionAction.CloseScreen) }, source = HOME)
    }

    /**
     * The tap is logged before the request starts, so it is recorded ahead of any close action
     * that the callback emits.
     */
    fun onEnableClick() {
        analyticsService.track(NotificationsPreAllowTapEvent(true, HOME))
        requestPermission()
    }

    /**
     * Builds three fixed sample notifications in order. The user's name fills the first title and
     * the second subtitle, and the ETA strings get 20, 15 and 2.
     */
    fun buildSampleMessages(): PersistentList<NotificationMessage> {
        // The current user is read on every call, so a rebuilt list picks up a changed name.
        val userName = getDomainUserUseCase.getCurrentUser().name
        return persistentListOf(
            NotificationMessage(
                title = resourcesProvider.getString2(R.string.request_notification_permission_fullscreen_sample_title_01, userName),
                subtitle = resourcesProvider.getString(R.string.request_notification_permission_fullscreen_sample_subtitle_01),
                etaTime = resourcesProvider.getString2(R.string.eta_time, 20),
            ),
            NotificationMessage(
                title = resourcesProvider.getString(R.string.request_notification_permission_fullscreen_sample_title_02),
                subtitle = resourcesProvider.getString2(R.string.request_notification_permission_fullscreen_sample_subtitle_02, userName),
                etaTime = resourcesProvider.getString2(R.string.eta_time, 15),
            ),
            NotificationMessage(
                title = resourcesProvider.getString(R.string.request_notification_permission_fullscreen_sample_title_03),
                subtitle = resourcesProvider.getString(R.string.request_notification_permission_fullscreen_sample_subtitle_03),
                etaTime = resourcesProvider.getString2(R.string.eta_time, 2),
            ),
        )
    }

    /**
     * Only the messages field is replaced, so buttonEnabled and buttonText keep their current
     * values.
     */
    fun updateMessages() {
        setState(state.copy(messages = buildSampleMessages()))
    }
}
