/*
 * Indexed lazy-list item content that renders the recharge option at each index and hands every
 * item the same selection callback.
 */
package ixdenia.rechargeoptions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.balance.RechargeOption

internal class LazyItemsContentLambda(
    private val list: List<RechargeOption>,
    private val onSelect: (RechargeOption) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must be within list; the LazyItemScope parameter is never used.
        RechargeOptionItem(list[index], onSelect)
    }
}
