/*
 * Lists the variants of a generic A/B test as ExperimentVariant constants. Each constant has its
 * own value, tracking name and description.
 */
package experiments2

import experiments.ExperimentVariant as BaseExperimentVariant

enum class AbTestVariant : BaseExperimentVariant {
    DEFAULT {
        override val value: String = "default"
        override val trackingName: String = "default"
        override val description: String = "Default variable"
    },
    VARIANT_A {
        override val value: String = "a"
        override val trackingName: String = "a"
        override val description: String = "Variante A"
    },
    VARIANT_B {
        override val value: String = "b"
        override val trackingName: String = "b"
        override val description: String = "Variante B"
    },
    /**
     * For CONTROL, value and trackingName differ ("c" against "control"), so a lookup by one field
     * will not match on the other.
     */
    CONTROL {
        override val value: String = "c"
        override val trackingName: String = "control"
        override val description: String = "Variable de control"
    };
}
