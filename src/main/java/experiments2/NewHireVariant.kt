/*
 * Declares three variants with named arguments, and value and trackingName are identical for each.
 * VARIANT_A is the one described as showing the new experience.
 */
package experiments2

import experiments.ExperimentVariant

enum class NewHireVariant(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT(value = "default", trackingName = "default", description = "Default variable"),
    CONTROL(value = "control", trackingName = "control", description = "Control"),
    VARIANT_A(value = "variant_a", trackingName = "variant_a", description = "Show new experience")
}
