/*
 * Turns a cluster size into a label. A size under 10 shows the number padded with spaces (7 gives
 * " 7 "), 10 to 50 rounds down to tens (37 gives "+30"), and anything above 50 is capped at "+50".
 */
package app.map.cluster

object ClusterLabelFormatter {

    private const val MAX_DISPLAY_ASSET_COUNT = 50

    fun formatClusterLabel(size: Int): String {
        return when {
            size.isLessThanTen -> " $size "
            size.isGreaterThanFifty -> "+$MAX_DISPLAY_ASSET_COUNT"
            else -> "+${size.floorToTen()}"
        }
    }

    private val Int.isLessThanTen: Boolean
        get() = this < 10

    private val Int.isGreaterThanFifty: Boolean
        get() = this > MAX_DISPLAY_ASSET_COUNT

    private fun Int.floorToTen(): Int = (this / 10) * 10
}
