/*
 * Enumerates the two discount kinds, UNKNOWN and LOYALTY.
 */
package discounts

enum class DiscountType {
    UNKNOWN,
    LOYALTY
}
