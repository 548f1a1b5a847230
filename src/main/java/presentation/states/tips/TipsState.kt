/*
 * Immutable snapshot of the tips screen: driver details, offered amounts, current selection and
 * loading flag, defaulting to empty, null or false.
 */
package presentation.states.tips

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList

data class TipsState(
        val driverName: String? = null,
        val driverAvatar: String? = null,
        val tipAmounts: ImmutableList<TipAmount> = kotlinx.collections.immutable.persistentListOf(),
        val isLoading: Boolean = false,
        val selectedAmount: TipAmount? = null
) : ViewEvent
