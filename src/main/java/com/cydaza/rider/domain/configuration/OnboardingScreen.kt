package com.cydaza.rider.domain.configuration

/**
 * One page of an asset's onboarding in OnboardingScreens: the configuration's onboarding screen,
 * which stands in the Movo configuration as AssetOnboardingScreen (title, subtitle, image, extra).
 */
typealias OnboardingScreen = com.cydaza.movo.domain.configuration.AssetOnboardingScreen
