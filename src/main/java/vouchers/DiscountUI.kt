/*
 * Holds a discount's display fields, with its details in an immutable list.
 */
package vouchers

data class DiscountUI(val id: String, val title: String, val subtitle: String?, val details: kotlinx.collections.immutable.ImmutableList<String>)
