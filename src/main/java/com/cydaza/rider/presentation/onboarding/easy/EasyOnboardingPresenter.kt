package com.cydaza.rider.presentation.onboarding.easy

import app.presentation.navigation.Navigator2
import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import com.cydaza.rider.presentation.base.BasePresenter

/** The easy onboarding: its go button starts the rider's sign-in from its first step; skipping closes it. */
class EasyOnboardingPresenter(private val navigator: Navigator2) : BasePresenter<EasyOnboardingView>() {

    fun onGoClicked() = navigator.startAuthentication(OnboardingStep.WELCOME_VIEW, OnboardingEntry.UNKNOWN)

    fun onSkipClicked() = navigator.goBack()
}
