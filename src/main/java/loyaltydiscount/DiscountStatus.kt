/*
 * These are the three statuses a loyalty discount item can show, mirroring DiscountState one to
 * one.
 */
package loyaltydiscount

enum class DiscountStatus {
    AVAILABLE,
    CLAIMED,
    USED
}
