/*
 * Both VARIANT_A and VARIANT_B count as treatment, while DEFAULT and CONTROL return false.
 */
package experiments2

fun CheckoutVariant.isTreatment(): Boolean {
    return this == CheckoutVariant.VARIANT_A || this == CheckoutVariant.VARIANT_B
}
