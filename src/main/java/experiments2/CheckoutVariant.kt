/*
 * Lists the four variants of the checkout v4 experiment, and value and trackingName match for each
 * one. The two lettered variants are the ones that isTreatment counts.
 */
package experiments2

import experiments.ExperimentVariant

enum class CheckoutVariant constructor(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT("default", "default", "Default variable"),
    CONTROL("control", "control","Variable de control"),
    VARIANT_A("variant_a", "variant_a","Pasar por Set Address mandatory"),
    VARIANT_B("variant_b", "variant_b", "Nuevo checkout con navegacion como antes");

}
