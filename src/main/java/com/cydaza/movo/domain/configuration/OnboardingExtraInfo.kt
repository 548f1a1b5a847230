package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * The optional extra block of an onboarding screen (AssetOnboardingScreen.extraInfo). No caller reads
 * a member of it yet, so it carries none.
 */
@DontObfuscate
class OnboardingExtraInfo
