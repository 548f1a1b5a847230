package app.barchart

/**
 * A horizontal line across the chart; percent is measured from the top, so 0 is the chart top
 * and 50 its middle.
 */
data class GridLine(val percent: Int)
