/*
 * Unlike the real enums, CONTROL and VARIANT_A use the short values a and b, which differ from
 * their tracking names.
 */
package experiments2

import experiments.ExperimentVariant

// This object is not a real Variant.
enum class FakeVariant constructor(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT("default", "default", "Default variable"),
    CONTROL("a", "control","Variable de control"),
    VARIANT_A("b", "variant_a","Variante A")
}
