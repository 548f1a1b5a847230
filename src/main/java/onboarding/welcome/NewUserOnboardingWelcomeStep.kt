package onboarding.welcome

/**
 * isActivated switches the step to accent colours; isLastStep omits the connector line below its
 * icon.
 */
internal data class NewUserOnboardingWelcomeStep(
    val iconId: Int,
    val title: String,
    val description: String,
    val isActivated: Boolean,
    val isLastStep: Boolean,
    val testTag: String,
)
