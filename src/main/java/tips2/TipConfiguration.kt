/*
 * Groups a title, a description, a list of tip chips and a consolidation flag as plain data.
 */
package tips2

data class TipConfiguration(
    val title: String,
    val description: String,
    val tips: List<TipChip>,
    val isTipConsolidated: Boolean
)
