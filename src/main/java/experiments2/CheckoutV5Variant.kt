/*
 * Lists the three variants of the second checkout experiment, and each one uses the same string
 * for value and trackingName.
 */
package experiments2

import experiments.ExperimentVariant

enum class CheckoutV5Variant constructor(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT("default", "default", "Default variable"),
    CONTROL("control", "control", "Variable de control"),
    /**
     * This is the only variant that isTreatment reports as treatment.
     */
    VARIANT_A("variant_a", "variant_a", "New Checkout")
}
