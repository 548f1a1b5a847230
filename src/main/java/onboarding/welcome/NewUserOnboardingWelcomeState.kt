package onboarding.welcome

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * isLatam picks the avatar layout over the illustration; the avatar fields matter only then.
 * Defaults give the initial screen: no avatar, empty name, no steps, both dialogs hidden.
 */
data class NewUserOnboardingWelcomeState(
    val isLatam: Boolean = false,
    val isLoadingAvatar: Boolean = false,
    val avatarUrl: String? = null,
    val userName: String = "",
    val steps: ImmutableList<NewUserOnboardingWelcomeStep> = persistentListOf(),
    val showAvatarSelectorDialog: Boolean = false,
    val showPermanentlyDeniedPermissionDialog: Boolean = false,
) : ViewEvent
