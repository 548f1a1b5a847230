/*
 * Holds onboarding screen lists grouped by a string key. It is stored under one fixed Identifiable
 * key.
 */
package com.cydaza.rider.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate
import com.cydaza.rider.domain.repository.Identifiable

@DontObfuscate
data class OnboardingScreens(val onBoardings: Map<String, List<OnboardingScreen>>) :
    Identifiable<String> {
    /**
     * The key is the same for every instance, whatever the contents of the map.
     */
    override val key: String
        get() = ONBOARDING_SCREENS

    companion object {
        private const val ONBOARDING_SCREENS = "onboarding_screens"
    }
}
