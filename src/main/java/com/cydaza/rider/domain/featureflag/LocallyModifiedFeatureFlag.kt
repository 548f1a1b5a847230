/*
 * Stores a feature flag key with a boolean value, keyed by that flag key, and converts to and from
 * FeatureFlag.
 */
package com.cydaza.rider.domain.featureflag

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate
import featureflag2.FeatureFlagKey

@DontObfuscate
data class LocallyModifiedFeatureFlag(
    val featureFlag: FeatureFlagKey,
    val value: Boolean
): Keyed<FeatureFlagKey> {
    override val key: FeatureFlagKey
        get() = featureFlag

    companion object {
        fun fromFeatureFlag(ff: FeatureFlag): LocallyModifiedFeatureFlag {
            return LocallyModifiedFeatureFlag(ff.featureFlag, ff.value)
        }
    }

    fun toFeatureFlag(): FeatureFlag {
        // The third FeatureFlag argument is always true here, and fromFeatureFlag ignores that
        // field, so a round trip always sets it to true.
        return FeatureFlag(featureFlag, value, true)
    }
}
