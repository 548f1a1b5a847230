/*
 * Holds the list header and footer as stored composable lambdas, so callers can pass them straight
 * to lazy-list builders; the header is an 8 dp gap and the footer shows loadingItem.
 */
package app.nordania.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NordaNiaComposables {

    val headerSpacerLambda: @Composable LazyItemScope.() -> Unit = { HeaderSpacerItem() }
    @Composable
    private fun LazyItemScope.HeaderSpacerItem() {
        Spacer(Modifier.height(8.dp))
    }

    val footerItemLambda: @Composable LazyItemScope.(Int) -> Unit = { ListFooterItem(it) }
    @Composable
    private fun LazyItemScope.ListFooterItem(index: Int) {
        loadingItem()
    }
}
