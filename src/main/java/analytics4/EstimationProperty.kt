/*
 * Property key marking an estimation event as the first one.
 */
package analytics4

enum class EstimationProperty(val value: String) {
    FIRST_ESTIMATION("is_first_estimation")
}
