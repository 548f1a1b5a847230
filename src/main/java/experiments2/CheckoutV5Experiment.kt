/*
 * Ties the checkout_v5_experiment_android key to CheckoutV5Variant: getDefaultVariant returns
 * DEFAULT and getEnumClass exposes the class of its variant enum.
 */
package experiments2

import experiments.Experiment

object CheckoutV5Experiment : Experiment<CheckoutV5Variant>() {
    private val experimentKey = "checkout_v5_experiment_android"
    override val key: String
        get() = experimentKey

    private val defaultVariant = CheckoutV5Variant.DEFAULT
    override fun getDefaultVariant(): CheckoutV5Variant = defaultVariant

    private val variantClass = CheckoutV5Variant::class
    override fun getEnumClass() = variantClass
}
