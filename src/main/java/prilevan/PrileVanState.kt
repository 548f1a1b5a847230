/*
 * State for the rider list screen: a loading flag and the guest entries.
 */
package prilevan

import collections.ListUtils
import kotlinx.collections.immutable.ImmutableList as FrozenList
import kotlinx.collections.immutable.toImmutableList as toFrozenList
import app.mvi.ViewEvent

/**
 * Defaults describe a fresh screen that is loading and has no guests. The list is immutable, so
 * updates go through copy().
 */
data class PrileVanState(
    val isLoading: Boolean = true,
    val guests: FrozenList<PrileVanData> = ListUtils.emptyList<PrileVanData>().toFrozenList(),
) : ViewEvent
