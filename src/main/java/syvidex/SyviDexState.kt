package syvidex

import app.mvi.ViewEvent
import app.collections.immutable.f

/**
 * The default state holds three Loading placeholders.
 */
data class SyviDexState(
    val safetyItems: f<SyviDexItem> = app.collections.immutable.a_2.b(
        SyviDexItem.Loading,
        SyviDexItem.Loading,
        SyviDexItem.Loading,
    ),
): ViewEvent
