/*
 * Possible states of a loyalty discount: available, claimed or used.
 */
package loyalty4

enum class DiscountState {
    AVAILABLE,
    CLAIMED,
    USED
}
