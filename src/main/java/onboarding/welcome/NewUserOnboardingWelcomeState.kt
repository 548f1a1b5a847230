package onboarding.welcome

/**
 * isLatam picks the avatar layout over the illustration; the avatar fields matter only then.
 */
internal data class NewUserOnboardingWelcomeState(
    val isLatam: Boolean,
    val isLoadingAvatar: Boolean,
    val avatarUrl: String?,
    val userName: String,
    val steps: List<NewUserOnboardingWelcomeStep>,
    val showAvatarSelectorDialog: Boolean,
    val showPermanentlyDeniedPermissionDialog: Boolean,
)
