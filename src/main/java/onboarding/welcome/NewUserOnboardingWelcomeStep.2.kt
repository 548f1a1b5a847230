package onboarding.welcome

import androidx.annotation.DrawableRes

data class NewUserOnboardingWelcomeStep(
    @DrawableRes val iconId: Int,
    val title: String,
    val description: String,
    val isActivated: Boolean,
    val isLastStep: Boolean,
    val testTag: String,
)
