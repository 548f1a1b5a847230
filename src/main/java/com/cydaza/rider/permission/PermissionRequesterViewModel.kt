/*
 * Drives the permission prompt. It reads the rationale handed to this screen from saved view
 * state, fills the UI text from it, and turns taps into a PermissionRequesterResult for the
 * router. onNavigateToApp has to run to populate the screen, because the state starts empty. When
 * no rationale was handed over, accept and deny do nothing and onNavigateToApp closes the
 * activity. Each action also tracks an analytics event whenever the event builder returns one.
 */
package com.cydaza.rider.permission

import account.CurrentUserRepository
import analytics2.AnalyticsService2
import viewstate.ViewStateLookup
import app.mvi.BaseViewModel2
import app.mvi.UiAction
import app.strings.StringProvider

internal class PermissionRequesterViewModel(
    initialState: PermissionRequesterViewState = PermissionRequesterViewState(),
    private val permissionRequester: PermissionRequester2,
    private val viewStateLoader: ViewStateLookup,
    private val navigator: PermissionRequestRouter,
    private val getCurrentUser: CurrentUserRepository,
    private val analyticsService: AnalyticsService2,
    private val resourcesProvider: StringProvider
) : BaseViewModel2<PermissionRequesterViewState, UiAction>(initialState) {

    /**
     * Lazy, so popViewState is called at most once per view model, on first use. Every action then
     * reads the same cached value, including a cached null.
     */
    private val requester by lazy {
        viewStateLoader.popViewState<PermissionRequesterRouteState>(PermissionRequesterRoute::class) as PermissionRequesterRouteState?
    }

    fun onNavigateToApp() {
        // A null route state or a null permission reaches the elvis branch and finishes the
        // activity instead of filling the screen.
        requester?.permission?.let { requesterResource ->
            PermissionAnalyticsEvent.prePermissionEvent(requesterResource, PermissionAnalyticsEvent.PermissionSource.CYDAZA)
                ?.let { event -> analyticsService.track(event) }
            // The same name selects the title resource and is also passed as that string's format
            // argument.
            val userName = getCurrentUser.getCurrentUser().name
            updateState { previousState ->
                previousState.copy(
                    imageResource = requesterResource.imageResource(),
                    mainMessage = resourcesProvider.getString(
                        requesterResource.titleResource(userName),
                        userName
                    ),
                    secondaryMessage = resourcesProvider.getString(requesterResource.messageResource()),
                    denyPermissionText = resourcesProvider.getString(requesterResource.denyButtonText()),
                    acceptText = resourcesProvider.getString(requesterResource.acceptButtonText())
                )
            }
        } ?: navigator.finishActivity()
    }

    fun onAccept() {
        requester?.permission?.let { requesterResource ->
            PermissionAnalyticsEvent.permissionTapEvent(
                requesterResource,
                PermissionAnalyticsEvent.PermissionResponse.GRANTED,
                PermissionAnalyticsEvent.PermissionSource.CYDAZA
            )
                ?.let { event -> analyticsService.track(event) }
            // Whatever outcome the callback of the rationale delivers is forwarded unchanged to
            // the router.
            requesterResource.requestPermission(permissionRequester) { permissionResult ->
                sendResult(requesterResource, permissionResult)
            }
        }
    }

    fun onDeny() {
        requester?.permission?.let { requesterResource ->
            PermissionAnalyticsEvent.permissionTapEvent(
                requesterResource,
                PermissionAnalyticsEvent.PermissionResponse.DENIED,
                PermissionAnalyticsEvent.PermissionSource.CYDAZA
            )
                ?.let { event -> analyticsService.track(event) }
            // Deny does not call requestPermission; it reports DENIED straight away.
            sendResult(requesterResource, PermissionRequester2.PermissionOutcome.DENIED)
        }
    }

    private fun sendResult(
        permission: BasePermissionRationale,
        requestResult: PermissionRequester2.PermissionOutcome
    ) {
        // Both accept and deny end here, pairing the rationale with its outcome in one result for
        // the router.
        navigator.onPermissionResult(PermissionRequesterResult(permission, requestResult))
    }
}
