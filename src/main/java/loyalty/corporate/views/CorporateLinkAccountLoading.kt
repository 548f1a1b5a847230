/*
 * Draws a skeleton for the corporate link account screen while content loads. It shows one 160 dp
 * placeholder followed by two blocks of short bars, with 32 dp between items. The caller's
 * modifier applies only to the outer column, and each block sets its own full width and 16 dp side
 * padding.
 */
package loyalty.corporate.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder

@Composable
internal fun CorporateLinkAccountLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Placeholder(
            height = 160.dp,
        )
        // Each block is 16 + 16 + 16 = 48 dp tall, so the column totals 160 + 32 + 48 + 32 + 48 =
        // 320 dp.
        repeat(2) {
            LoadingBlock()
        }
    }
}

@Composable
internal fun LoadingBlock() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The two bars have unequal widths, 270 dp then 104 dp, so each block looks like a line of
        // text followed by a shorter one.
        Placeholder(
            width = 270.dp,
            height = 16.dp,
        )
        Placeholder(
            width = 104.dp,
            height = 16.dp,
        )
    }
}
