/*
 * Binds payment_methods_experiment_android to PaymentMethodsVariant, returning its DEFAULT entry
 * from getDefaultVariant and its enum class from getEnumClass, as the other experiment objects do.
 */
package experiments2

import experiments.Experiment

object PaymentMethodsExperiment : Experiment<PaymentMethodsVariant>() {
    private val experimentKey = "payment_methods_experiment_android"
    override val key: String
        get() = experimentKey

    private val defaultVariant = PaymentMethodsVariant.DEFAULT
    override fun getDefaultVariant(): PaymentMethodsVariant = defaultVariant

    val variantClass = PaymentMethodsVariant::class
    override fun getEnumClass() = variantClass
}
