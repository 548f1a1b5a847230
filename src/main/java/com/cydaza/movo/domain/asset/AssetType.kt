package com.cydaza.movo.domain.asset

import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * A kind of asset as the server names it (rawValue, e.g. "moped"), together with the provider that
 * offers it; the configuration's AssetType reads its provider from here.
 */
@DontObfuscate
data class AssetType(
    val rawValue: String,
    val assetProvider: AssetProvider
)
