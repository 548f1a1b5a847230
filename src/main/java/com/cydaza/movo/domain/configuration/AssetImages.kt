/*
 * Holds an asset's two illustration URLs, plain and with background.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetImages (
    val assetIllustrationUrl: String,
    val assetWithBackgroundIllustrationUrl: String,
)
