/*
 * Groups regions under one asset type string, which also serves as its Keyed key.
 */
package com.cydaza.movo.domain.regions

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetGeofence(
    val regions: List<ASRegion>,
    val assetType: String
) : Keyed<String> {
    override val key: String
        get() = assetType
}
