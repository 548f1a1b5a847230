/*
 * Holds a tip choice as three strings: amount, label and kind.
 */
package rating4

data class TipAmountModel(
    val amount: String,
    val label: String,
    val kind: String
)
