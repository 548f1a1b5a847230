/*
 * Draws a bar chart on a Compose canvas in layers: grid lines first, then a base line with ticks,
 * one bar per entry, and labels under some of the bars. Each layer is painted over the ones drawn
 * before it. For n entries the width between the side margins is split into 2n − 1 equal slots,
 * with bars in the even slots and gaps in the odd ones. A strip of sidePadding is kept below the
 * base line for labels. Bar heights and grid lines are integer percents of the chart height.
 */
package app.barchart

import android.graphics.Paint.Align
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height of the strip below the base line where the labels sit.
 */
private val sidePadding = 24.dp
/**
 * Margin before the first bar and after the last bar.
 */
private val labelPadding = 16.dp
/**
 * Matches the 1.dp stroke that every line is drawn with, and keeps the bars clear of the base line
 * stroke.
 */
private val lineWidth = 1.dp
/**
 * How far each tick reaches below the base line.
 */
private val tickLength = 6.dp

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    gridLines: List<GridLine> = emptyList(),
    entries: List<XEntry> = emptyList(),
    configuration: BarChartConfiguration = BarChartDefaults.configuration()

) {

    // fillMaxSize is applied after the caller's modifier, and drawing reruns on each draw pass
    // using the current canvas size.
    Canvas(
        modifier = modifier.fillMaxSize(), onDraw = {

            drawChart(gridLines, configuration, entries, this)
        }
    )
}

private fun drawChart(
    gridLines: List<GridLine>,
    configuration: BarChartConfiguration,
    entries: List<XEntry>,
    drawScope: DrawScope
) {

    with(drawScope) {
        val sidePadding = sidePadding.toPx()
        val lineWidth = lineWidth.toPx()
        // This is the y of the base line. It is raised by half a line width so that the stroke's
        // lower edge meets the label strip. Example: a 300px canvas with 60px padding and a 2px
        // line gives 300 − 60 − 1 = 239.
        val height = size.height - sidePadding - lineWidth / 2

        drawHorizontalLines(
            drawScope = drawScope,
            entries = gridLines,
            chartHeight = height,
            color = configuration.getHorizontalLineColor()
        )

        drawBase(
            drawScope = drawScope,
            entries = entries,
            chartHeight = height,
            showDetailEach = configuration.getShowDetailEach(),
            color = configuration.getBaseColor()
        )

        // Bars are drawn after the base so they appear above it. They work out their own bottom
        // from the canvas size instead of using chartHeight.
        drawBars(
            drawScope = drawScope,
            entries = entries,
            barColor = configuration.getBarColor(),
            selectedBarColor = configuration.getSelectedBarColor()
        )

        drawText(
            drawScope = drawScope,
            entries = entries,
            chartHeight = height,
            showDetailEach = configuration.getShowDetailEach(),
            textColor = configuration.getBaseColor(),
            textSizeDp = 14.dp - 1.dp,
            textTypeface = configuration.getTypeface()
        )
    }
}

fun drawBars(
    drawScope: DrawScope,
    entries: List<XEntry>,
    barColor: Color,
    selectedBarColor: Color,
) {
    with(drawScope) {

        val height = size.height - sidePadding.toPx()
        // Example: a 390px width, 20px margins and 4 entries give 350 / 7 = 50px for each bar and
        // each gap. With no entries the divisor is −1, but the loop below then draws nothing.
        val xSize = (size.width - labelPadding.toPx() * 2) / (entries.size * 2 - 1)

        entries.forEachIndexed { index, entry ->

            val leftTopOffset =
                barXPosition(
                    drawScope = drawScope,
                    xSize = xSize,
                    index = index
                ) to percentToY(
                    height = height,
                    value = entry.getValue()
                )

            // Bar height is value percent of height, minus one line width. A value of 50 on a
            // 200px height with a 1px line gives a top of 100 and a height of 99, so the bar ends
            // at 199, the upper edge of the base line stroke.
            val size = xSize to percentToBarHeight(
                width = height,
                drawScope = drawScope,
                value = entry.getValue()
            )

            // This rounds all four corners by 4dp. The rect drawn below covers the lower half of
            // the same bar, so only the top corners show as rounded.
            drawRoundRect(
                color = if (entry.isHighlight()) selectedBarColor else barColor,
                topLeft = Offset(leftTopOffset.first, leftTopOffset.second),
                size = Size(size.first, size.second),
                cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
            )

            // Square off the bottom half of the bar so only the top corners stay rounded
            val rightTopOffset =
                barXPosition(
                    drawScope = drawScope,
                    xSize = xSize,
                    index = index
                ) to height - percentToBarHeight(
                    width = height,
                    drawScope = drawScope,
                    value = entry.getValue()
                ) / 2 - lineWidth.toPx()

            val size2 = xSize to percentToBarHeight(
                width = height,
                drawScope = drawScope,
                value = entry.getValue()
            ) / 2

            drawRect(
                color = if (entry.isHighlight()) selectedBarColor else barColor,
                topLeft = Offset(rightTopOffset.first, rightTopOffset.second),
                size = Size(size2.first, size2.second),
            )
        }
    }
}

/**
 * Left edge of bar i. Each bar and the gap after it take two slots, so with 20px margins and 50px
 * slots, bar 2 starts at 20 + 200 = 220.
 */
private fun barXPosition(drawScope: DrawScope, xSize: Float, index: Int): Float =
    with(drawScope) { labelPadding.toPx() } + xSize * index * 2

/**
 * Measured up from the bottom: a value of 100 reaches y 0, and a value of 0 stays at height.
 */
private fun percentToY(height: Float, value: Int) = height - (height * value) / 100

private fun percentToBarHeight(width: Float, drawScope: DrawScope, value: Int) =
    (width * value) / 100 - with(drawScope) { lineWidth.toPx() }

/**
 * Draws a full-width base line at chartHeight and a tick under the center of every
 * showDetailEach-th entry, starting at index 0. With showDetailEach 3, ticks fall on indices 0, 3,
 * 6 and so on.
 */
fun drawBase(
    drawScope: DrawScope,
    entries: List<XEntry>,
    chartHeight: Float,
    showDetailEach: Int,
    color: Color
) {

    with(drawScope) {

        val xSize = (size.width - 2 * labelPadding.toPx()) / (entries.size * 2 - 1)
        val tickX = fun(i: Int): Float = detailX(this, xSize, i)

        // base
        drawLine(
            color = color,
            start = Offset(0f, chartHeight),
            end = Offset(size.width, chartHeight),
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Round
        )

        // ticks
        entries.forEachIndexed { index, _ ->
            if (index % showDetailEach == 0) {
                drawLine(
                    color = color,
                    start = Offset(tickX(index), chartHeight),
                    end = Offset(tickX(index), chartHeight + tickLength.toPx()),
                    strokeWidth = 1.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
    }
}

/**
 * Center of bar i: its left edge plus half a slot. labelX uses the same formula, so ticks and
 * labels line up.
 */
private fun detailX(drawScope: DrawScope, xSize: Float, i: Int): Float =
    with(drawScope) { labelPadding.toPx() } + xSize / 2 + xSize * i * 2

/**
 * Each grid line crosses the full width at percent of chartHeight, measured down from the top.
 * Percent 0 is the canvas top, and percent p lines up, within half a line width, with the top of a
 * bar of value 100 − p.
 */
fun drawHorizontalLines(
    drawScope: DrawScope,
    entries: List<GridLine>,
    chartHeight: Float,
    color: Color
) {
    with(drawScope) {

        val toY = fun(value: Int): Float = percentToLineY(chartHeight, value)

        entries.forEach {
            drawLine(
                color = color,
                start = Offset(0f, toY(it.percent)),
                end = Offset(size.width, toY(it.percent)),
                strokeWidth = 1.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * Unlike percentToY, this counts from the top, so 50 lands at half of chartHeight.
 */
private fun percentToLineY(height: Float, value: Int): Float = (height * value) / 100

/**
 * Writes the text of every showDetailEach-th entry on the platform canvas, centered horizontally
 * under its bar.
 */
fun drawText(
    drawScope: DrawScope,
    entries: List<XEntry>,
    chartHeight: Float,
    showDetailEach: Int,
    textColor: Color,
    textSizeDp: Dp,
    textTypeface: Typeface?
) {

    // nativeCanvas.drawText takes a framework Paint, so the Compose Paint is converted. A new
    // Paint is built on every draw.
    val paint = Paint().asFrameworkPaint().apply {
        this.isAntiAlias = true
        this.textAlign = Align.CENTER
        this.textSize = with(drawScope) { textSizeDp.toPx() }
        this.color = textColor.toArgb()
        this.typeface = textTypeface
    }

    val xSize = with(drawScope) { (size.width - 2 * labelPadding.toPx()) / (entries.size * 2 - 1) }
    val label2 = fun(i: Int): Float = labelX(drawScope = drawScope, xSize = xSize, index = i)

    with(drawScope) {
        this.drawContext.canvas.nativeCanvas.apply {

            entries.forEachIndexed { index, entry ->
                if (index % showDetailEach == 0) {
                    // The baseline y, chartHeight + sidePadding, sits half a line width above the
                    // canvas bottom, so the text occupies the label strip.
                    this.drawText(
                        entry.getText(),
                        label2(index),
                        chartHeight + sidePadding.toPx(),
                        paint
                    )
                }
            }
        }
    }
}

private fun labelX(drawScope: DrawScope, xSize: Float, index: Int): Float =
    with(drawScope) { labelPadding.toPx() } + xSize / 2 + xSize * index * 2
