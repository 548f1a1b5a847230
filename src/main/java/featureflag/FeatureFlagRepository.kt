/*
 * Fetches feature flags by asking the API for every FeatureFlagKey in one comma-joined query
 * string. Each map of names to booleans the observable emits becomes a FeatureFlag list through
 * FeatureFlagMapper, and errors from the API pass through the map step unchanged.
 */
package featureflag

import com.cydaza.rider.data.featureflag.FeatureFlagApiDefinition
import com.cydaza.rider.domain.featureflag.FeatureFlag
import featureflag2.FeatureFlagKey
import featureflag2.FeatureFlagListSource
import io.reactivex.Observable as r_2

class FeatureFlagRepository(
    private val featureFlagApi: FeatureFlagApiDefinition
) : FeatureFlagListSource {

    override fun fetchFlagList(): r_2<List<FeatureFlag>> =
        featureFlagApi.getFeatureFlag(request = FeatureFlagRequest(FeatureFlagKey.values().toList()).toQueryString())
            .map(::toFlagList)


    companion object {
        private fun toFlagList(flags: HashMap<String, Boolean>): List<FeatureFlag> = FeatureFlagMapper(flags).toFeatureFlagList()
    }
}
