/*
 * Holds the enabled and disabled flag name lists, with a toString printing both lists.
 */
package analytics2

data class AnalyticsFeatureFlags(
        val enabled: List<String>,
        val disabled: List<String>
) {
    override fun toString(): String {
        return "AnalyticsFeatureFlags(" +
                "enabled=$enabled, " +
                "disabled=$disabled" +
                ")"
    }
}
