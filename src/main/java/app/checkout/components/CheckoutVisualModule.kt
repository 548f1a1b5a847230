/*
 * Two layout wrappers place a themed heading with caller-supplied content. ModuleWithHeader stacks
 * an optional heading over the content with fixed spacing. ModuleWithHeaderAndTrailButton puts the
 * heading and content side by side in a row, then places the trailing button below, with 16dp
 * between the parts.
 */
package app.checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * When header is null, no heading or spacers are drawn, so the content sits at the column's top
 * edge.
 */
@Composable
fun ModuleWithHeader(
    modifier: Modifier = Modifier,
    header: String?,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (header != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text  = header,
                style = AppTheme.typography.heading(),
                color = AppTheme.colors.textPrimary()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        content()
    }
}

@Composable
fun ModuleWithHeaderAndTrailButton(
    modifier: Modifier = Modifier,
    header: String,
    content: @Composable () -> Unit,
    trailButton: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading takes weight 1f, so the content keeps its measured width at the row's end
        // and the heading fills the remaining space.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text  = header,
                style = AppTheme.typography.heading(),
                color = AppTheme.colors.textPrimary(),
                modifier = Modifier.weight(1f)
            )
            content()
        }

        // This sits below the row, separated by the column's 16dp spacing.
        trailButton()
    }
}
