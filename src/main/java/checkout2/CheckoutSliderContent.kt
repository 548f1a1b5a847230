/*
 * Lays out a full-width checkout panel with a main area above and a bottom area below. The main
 * area takes whatever height the bottom area leaves over. The bottom area has its own background
 * and reports its measured height in pixels to onBottomPartHeightChanged whenever that height
 * changes.
 */
package checkout2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import theme4.AppTheme

@Composable
fun CheckoutSliderContent(
    modifier: Modifier = Modifier,
    onBottomPartHeightChanged: (Int) -> Unit,
    mainContent: @Composable () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // IntrinsicSize.Min sizes the outer column to its children's minimum intrinsic height, which
    // gives the weighted main column a bounded height to fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { mainContent() }
        )
        // wrapContentHeight(unbounded = true) lets this part measure at its full content height
        // even beyond the incoming constraint. onSizeChanged then reports that height after
        // layout, and again only when it changes.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .wrapContentHeight(unbounded = true)
                .onSizeChanged { size ->
                    onBottomPartHeightChanged(size.height)
                }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { bottomContent() }
        )
    }
}
