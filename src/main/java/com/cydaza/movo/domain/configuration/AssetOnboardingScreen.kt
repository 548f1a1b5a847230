/*
 * Content of one onboarding screen for an asset, with optional OnboardingExtraInfo attached.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetOnboardingScreen(
    val title: String,
    val subtitle: String,
    val image: String,
    val extraInfo: OnboardingExtraInfo?
)
