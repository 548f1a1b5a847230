/*
 * Holds the variants for showing the help contact entry point on Builder 1.
 */
package experiments2

import experiments.ExperimentVariant as BaseExperimentVariant

enum class HelpContactVariant : BaseExperimentVariant {
    DEFAULT {
        override val value: String = ""
        override val trackingName = "default"
        override val description = "Default variable"
    },
    /**
     * TREATMENT and CONTROL use "1" and "0" as values, but their tracking names are words, so the
     * two fields cannot be swapped for each other.
     */
    TREATMENT {
        override val value: String = "1"
        override val trackingName: String = "treatment"
        override val description: String = "Show Help Contact Entry Point on Builder 1"
    },
    CONTROL {
        override val value: String = "0"
        override val trackingName: String = "control"
        override val description: String = "Don't show Help Contact Entry Point on Builder 1"
    }
}
