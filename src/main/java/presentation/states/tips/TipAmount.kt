/*
 * Holds a tip choice as three strings: amount, label and kind.
 */
package presentation.states.tips

data class TipAmount(
        val amount: String,
        val label: String,
        val kind: String
)
