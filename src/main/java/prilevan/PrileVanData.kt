/*
 * Display data for one rider entry, with flags for "you" and selection.
 */
package prilevan

data class PrileVanData(
    val name: String,
    val phone: String,
    val ccNumber: String,
    val profileUrl: String? = null,
    val isYou: Boolean,
    val isSelected: Boolean,
)
