package presentation.states.tips

import app.mvi.ViewEvent
import app.collections.immutable.f

/**
 * Every field has a default, so an instance can be built with no arguments as the initial state.
 * The screen still needs a non-null driverName when it renders.
 */
data class TipsState(
        val driverName: String? = null,
        val driverAvatar: String? = null,
        val tipAmounts: f<TipAmount> = app.collections.immutable.a_2.a(),
        val isLoading: Boolean = false,
        val selectedAmount: TipAmount? = null
) : ViewEvent
