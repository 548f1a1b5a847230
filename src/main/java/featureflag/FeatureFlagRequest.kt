/*
 * Joins the value of each requested key with commas, e.g. keys with values a and b give "a,b".
 */
package featureflag

import featureflag2.FeatureFlagKey

data class FeatureFlagRequest(
    val flagRequest: List<FeatureFlagKey>
) {
    fun toQueryString(): String = flagRequest.map { it.value }.joinToString(separator = ",")
}
