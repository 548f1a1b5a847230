/*
 * Maps a provider name to one of three fixed provider objects, and wraps any other name in
 * Unknown, so callers always get an AssetProvider back.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class AssetProvider(val name: String) {

    @DontObfuscate object Wible : AssetProvider("wible")
    @DontObfuscate object Movo : AssetProvider("movo")
    @DontObfuscate object Cooltra : AssetProvider("cooltra")
    @DontObfuscate
    data class Unknown(val rawValue: String) : AssetProvider(rawValue)

    companion object AssetProviderLookup {
        /**
         * Matching is exact and case-sensitive, so fromName("Movo") returns Unknown("Movo").
         */
        fun fromName(name: String?): AssetProvider = when {
            name == Wible.name -> Wible
            name == Movo.name -> Movo
            name == Cooltra.name -> Cooltra
            else -> Unknown(name ?: "")
        }
    }
}
