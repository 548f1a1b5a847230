/*
 * Turns a map of flag names to booleans into FeatureFlag objects, dropping any name for which
 * FeatureFlagKey.fromValue yields null.
 */
package featureflag

import com.cydaza.rider.domain.featureflag.FeatureFlag
import featureflag2.FeatureFlagKey

class FeatureFlagMapper(private val flags: HashMap<String, Boolean>) {

    fun toFeatureFlagList(): List<FeatureFlag> = flags.map { FeatureFlagKey.fromValue(it.key)?.let { flagKey -> FeatureFlag(flagKey, it.value, false) } }.filterNotNull()
}
