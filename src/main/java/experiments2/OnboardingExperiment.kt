/*
 * Binds onboarding_new_users_v1_android to OnboardingVariant: DEFAULT is returned by
 * getDefaultVariant and the enum class by getEnumClass.
 */
package experiments2

import experiments.Experiment

object OnboardingExperiment : Experiment<OnboardingVariant>() {
    private val experimentKey = "onboarding_new_users_v1_android"
    override val key: String
        get() = experimentKey

    private val defaultVariant = OnboardingVariant.DEFAULT
    override fun getDefaultVariant() = defaultVariant

    val variantClass = OnboardingVariant::class
    override fun getEnumClass() = variantClass
}
