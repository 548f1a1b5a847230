/*
 * Holds the social auth experiment variants. In each constant, value and trackingName are the same
 * string.
 */
package experiments2

import experiments.ExperimentVariant as BaseExperimentVariant

enum class SocialAuthVariant : BaseExperimentVariant {
    DEFAULT {
        override val value: String = "default"
        override val trackingName = "default"
        override val description = "Default variable"
    },
    /**
     * CONTROL and TREATMENT differ only in where social auth appears: in the Welcome step or in
     * the Phone Number step.
     */
    CONTROL {
        override val value: String = "control"
        override val trackingName: String = "control"
        override val description: String = "Show social auth in Welcome step"
    },
    TREATMENT {
        override val value: String = "treatment"
        override val trackingName: String = "treatment"
        override val description: String = "Show social auth in Phone Number step"
    },
}
