package com.telrofen.welcome_sdk.data.remote.beans.copy7

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC

/**
 * Contains configuration of module workflow
 */
data class WorkflowModuleConfiguration(
    internal val showCloseButtonEnabled: Boolean,
    val themeConfigurationFlag: Boolean,
    val themeConfigurationSource: EKYC.DataInputSource,
    val showExitConfirmationFlag: Boolean,
    val showCloseButtonCode: Int,
    internal val showDelayedIntroFlag: Boolean,
    val showDelayedIntroSource: EKYC.DataInputSource,
    val delayedOnboardingHandlerFlag: Boolean,
    val idGlareThresholdFlag: Boolean,
    val idGlareThresholdSource: EKYC.DataInputSource,
    val idBlurThresholdFlag: Boolean,
    val idBlurThresholdEnabled: Boolean,
    val maskThresholdSource: EKYC.DataInputSource,
    internal val localizationLanguageFlag: Boolean,
    internal val localizationLanguageReadFlag: Boolean,
    internal val localizationLanguageEnabled: Boolean,
    val spoofThresholdFlag: Boolean,
    val spoofThresholdEnabled: Boolean,
    internal val themeConfigEnabled: Boolean,
    val themeConfigSource: EKYC.DataInputSource,
    val cameraFacing: String,
    val recognitionThresholdFlag: Boolean,
    internal val recognitionThresholdSource: EKYC.DataInputSource,
    val buildFlag: Boolean,
    val fromFlag: Boolean,
    val commonConfigFlag: Boolean
) {
    /**
     * Every call builds a new list, so no two callers share one instance. Nothing is added before
     * it is returned, so the result is always empty and a caller iterating it handles zero
     * screens.
     */
    fun idGlareScreens(): List<DynamicForms.Screen> {
        // Typed as mutable only while being built; callers receive the read-only List view.
        val result: MutableList<DynamicForms.Screen> = mutableListOf()

        return result
    }
}
