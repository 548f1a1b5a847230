/*
 * Both checks take a nullable receiver, so a null variant yields false for each.
 */
package experiments2

fun PaymentMethodsVariant?.isVariantA() = this == PaymentMethodsVariant.VARIANT_A
fun PaymentMethodsVariant?.isVariantB() = this == PaymentMethodsVariant.VARIANT_B
