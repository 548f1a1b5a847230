/*
 * Lists the fixed set of actions the permission onboarding screen can report; being sealed, a when
 * over them can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

sealed interface PermissionOnboardingEvent {

    object OnAcceptRationaleClicked : PermissionOnboardingEvent

    /**
     * Only event with data: whether the permission was granted.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent

    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent

    object OnDenyMockPermissionClicked : PermissionOnboardingEvent

    object OnAllowMockPermissionClicked : PermissionOnboardingEvent

    object OnQuitClicked : PermissionOnboardingEvent
}
