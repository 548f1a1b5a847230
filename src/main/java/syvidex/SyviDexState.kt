/*
 * Holds the safety item list, which starts as three loading placeholders until real items replace
 * it.
 */
package syvidex

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList

data class SyviDexState(
    val safetyItems: ImmutableList<SyviDexItem> = kotlinx.collections.immutable.persistentListOf(
        SyviDexItem.Loading,
        SyviDexItem.Loading,
        SyviDexItem.Loading,
    ),
): ViewEvent
