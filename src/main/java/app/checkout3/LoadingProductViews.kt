/*
 * Draws skeleton product cards built from placeholder bars, inside a rounded, bordered and padded
 * card frame shared by both layouts. The larger layout has two bars beside a square slot, then a
 * divider and two short bars, while the compact layout has only two stacked bars.
 */
package app.checkout3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import divider.RiderDivider

import theme4.AppTheme

import ui.placeholder.Placeholder

@Composable
fun ExpandedLoadingProduct(modifier: Modifier = Modifier) {
    // Clipping comes before the background so the fill keeps the 8.dp rounded corners, and the
    // border uses the same shape so it follows the clipped edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.background)
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the 64.dp square and the 16.dp
            // gap from spacedBy.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Placeholder(width = null, height = 16.dp)
                Placeholder(width = 116.dp, height = 16.dp)
            }
            // The square slot sits level with the middle of the two bars because the row uses
            // CenterVertically.
            Placeholder(width = 64.dp, height = 64.dp)
        }

        // Equal 16.dp spacers above and below keep the divider the same distance from the header
        // row and from the lower bars.
        Spacer(modifier = Modifier.height(16.dp))
        RiderDivider()
        Spacer(modifier = Modifier.height(16.dp))

        Placeholder(width = 116.dp, height = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(width = 64.dp, height = 16.dp)
    }
}

@Composable
fun LoadingProduct(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.background)
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 8.dp gap between these bars comes from the column's spacedBy, so no Spacer is needed
        // here.
        Placeholder(width = 200.dp, height = 16.dp)
        Placeholder(width = 116.dp, height = 16.dp)
    }
}
