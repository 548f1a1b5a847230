/*
 * One selectable tip option, holding a numeric value, its display text and whether it is selected.
 */
package tips2

data class TipChip(val value: Int, val valueFormatted: String, val isSelected: Boolean)
