/*
 * VARIANT_A is the only treatment, so DEFAULT and CONTROL both return false.
 */
package experiments2

fun CheckoutV5Variant.isTreatment(): Boolean {
    return this == CheckoutV5Variant.VARIANT_A
}
