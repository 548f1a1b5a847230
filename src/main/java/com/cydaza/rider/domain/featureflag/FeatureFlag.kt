/*
 * Holds one feature flag keyed by its FeatureFlagKey, with a boolean value and a marker for
 * whether a local override set it.
 */
package com.cydaza.rider.domain.featureflag

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed
import featureflag2.FeatureFlagKey

@DontObfuscate
data class FeatureFlag(
        val featureFlag: FeatureFlagKey,
        val value: Boolean,
        val overrideLocally: Boolean = false
) : Keyed<FeatureFlagKey> {

    override val key: FeatureFlagKey
        get() = featureFlag

    fun isActive() = this.value

    fun execute(active: () -> Unit = {}, inactive: () -> Unit = {}) {
        if (isActive()) active()
        else inactive()
    }

    companion object {

        /**
         * Flags created here start inactive, with no local override.
         */
        fun create(name: FeatureFlagKey) = FeatureFlag(name, false)
    }

}
