/*
 * Holds one check row's drawable and string resource ids, which the adapter resolves when binding.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_selfie_checks

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class VideoSelfieIntroCheck(
    val icon: Int,
    val text: Int,
)
