/*
 * Holds one shared lazy-list item lambda that always renders the loading item and ignores its
 * index.
 */
package balancehistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object BalanceHistorySingletons {
    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = {
        loadingItem()
    }
}
