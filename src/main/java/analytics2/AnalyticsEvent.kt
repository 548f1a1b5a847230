package analytics2

open class AnalyticsEvent(
        val name: String,
        val properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) {

    /**
     * Example: "AnalyticsEvent with name=x and properties={campaign_id=...}"; the suffix is
     * omitted when there are no properties.
     */
    override fun toString(): String {
        return buildString {
            append("AnalyticsEvent with name=$name")
            if (properties.isNotEmpty()) {
                // If two keys share a propertyName, associate keeps the later value.
                val properties = properties.entries.associate { set -> set.key.propertyName to set.value.value }
                append(" and properties=$properties")
            }
        }
    }
}

/** The base event under the name the features' own AnalyticsEvent classes extend. */
typealias BaseAnalyticsEvent = AnalyticsEvent
