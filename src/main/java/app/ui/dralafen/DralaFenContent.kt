/*
 * Shows a card with a bar chart of estimated demand slots above a message of up to four lines.
 * When there are no slots, an empty-data text is shown in place of the chart. The caller's
 * onChartTap runs when the chart box is tapped.
 */
package app.ui.dralafen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.barchart.BarChart
import app.barchart.BarChartDefaults
import app.barchart.XEntry as ChartEntry
import com.cydaza.rider.R
import demand.estimate.EstimatedUserDemandSlot
import theme4.ThemeAccess

@Composable
fun showDralaFenContent(
    message: String,
    slots: List<EstimatedUserDemandSlot>,
    modifier: Modifier = Modifier,
    onChartTap: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before border and clickable, so the unbounded ripple is drawn inside the
        // rounded shape. The padding comes last, so the whole 168dp box, inner padding included,
        // can be tapped.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = ThemeAccess.colors.border,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = ThemeAccess.colors.ripple),
                    onClick = onChartTap
                )
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Keyed on slots, so the mapping runs again only when a different slots list is
            // passed. Each slot becomes one entry. For example, a slot with value 12, label "9"
            // and isHighlight true becomes ChartEntry(value = 12, text = "9", highlight = true).
            val barChartData = remember(slots) {
                slots.map { demandSlot ->
                    ChartEntry(
                        value = demandSlot.value,
                        text = demandSlot.label,
                        highlight = demandSlot.isHighlight
                    )
                }
            }
            // An empty slots list yields an empty entry list, so the tagged empty-data message is
            // shown instead of a chart with no bars.
            if (barChartData.isNotEmpty()) {
                BarChart(
                    entries = barChartData,
                    gridLines = BarChartDefaults.getGridLines(),
                    configuration = BarChartDefaults.configuration(),
                    modifier = Modifier.testTag("hd_chart")
                )
            } else {
                Text(
                    modifier = Modifier.testTag("hd_no_data_message"),
                    color = ThemeAccess.colors.text,
                    text = stringResource(R.string.high_demand_empty_data_text),
                    style = ThemeAccess.typography.body,
                )
            }

        }
        // The fixed 84dp height keeps the card's layout the same for short and long messages. Text
        // past four lines is cut off with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp),
            color = ThemeAccess.colors.text,
            text = message,
            style = ThemeAccess.typography.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
    }
}
