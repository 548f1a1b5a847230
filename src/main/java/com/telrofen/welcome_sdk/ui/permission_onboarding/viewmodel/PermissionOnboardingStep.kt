/*
 * Defines a closed set of stateless singleton steps, so a when over PermissionOnboardingStep can
 * list every case without an else branch.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

/**
 * Steps of the permission onboarding flow.
 */
sealed class PermissionOnboardingStep {
    object Intro : PermissionOnboardingStep()
    object AskForRealPermission : PermissionOnboardingStep()
    object Rationale : PermissionOnboardingStep()
    object OpenSettingsFallback : PermissionOnboardingStep()
    object Terminal : PermissionOnboardingStep()
}
