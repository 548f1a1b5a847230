/*
 * Lists the variants of the onboarding experiment. TREATMENT is the one described as showing the
 * new-user onboarding flow after signup success, and it is the only one isTreatment accepts.
 */
package experiments2

import experiments.ExperimentVariant

enum class OnboardingVariant(
        override val value: String,
        override val trackingName: String,
        override val description: String
) : ExperimentVariant {
    DEFAULT(value = "default", trackingName = "default", description = "Default variable"),
    CONTROL(value = "control", trackingName = "control", description = "Control variable"),
    TREATMENT(value = "treatment", trackingName = "treatment", description = "Show onboarding new users flow after signup-success")
}
