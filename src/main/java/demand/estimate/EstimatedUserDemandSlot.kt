/*
 * Holds one slot's integer value, its label text and whether it is highlighted.
 */
package demand.estimate

data class EstimatedUserDemandSlot(
    val value: Int,
    val label: String,
    val isHighlight: Boolean
)
