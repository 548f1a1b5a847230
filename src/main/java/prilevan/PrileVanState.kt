package prilevan

import collections.ListUtils
import immutable.FrozenList
import immutable.toFrozenList
import app.mvi.ViewEvent

/**
 * The default state is loading, with an empty guest list.
 */
data class PrileVanState(
    val isLoading: Boolean = true,
    val guests: FrozenList<PrileVanData> = ListUtils.emptyList().toFrozenList(),
) : ViewEvent
