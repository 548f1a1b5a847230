/*
 * Defines the fixed set of developer feature toggles, each a singleton object with an identifier,
 * display name and optional description.
 */
package app.features

sealed class DevFeature(val id: String, val name: String, val description: String?) {

    object Credit: DevFeature(
        id = "credit",
        name = "Credit (Native)",
        description = "Uses the new credit screen"
    )

    object ThreadingInfo: DevFeature(
        id = "threading_info_dev_feature",
        "Threading info",
        description = "Threading status info overlay in journey base activity"
    )

    object VeldaBex2 : DevFeature(
            id = "reports_frequency",
            name = "Reports Frequency",
            description = "Choose the reports frequency in your Work Profile"
    )

    companion object {
        /**
         * Each read builds a new list, in the order written here.
         */
        val features: List<DevFeature>
            get() = listOf(
                VeldaBex2,
                ThreadingInfo,
                Credit
            )
    }
}
