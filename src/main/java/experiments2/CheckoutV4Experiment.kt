/*
 * Binds the checkout_v4_android key to CheckoutVariant, with DEFAULT returned as the default
 * variant and the enum class supplied through getEnumClass.
 */
package experiments2

import experiments.Experiment

object CheckoutV4Experiment : Experiment<CheckoutVariant>() {
    private val experimentKey = "checkout_v4_android"
    override val key: String
        get() = experimentKey

    private val defaultVariant = CheckoutVariant.DEFAULT
    override fun getDefaultVariant(): CheckoutVariant = defaultVariant

    val variantClass = CheckoutVariant::class
    override fun getEnumClass() = variantClass
}
