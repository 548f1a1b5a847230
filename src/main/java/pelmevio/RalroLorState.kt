/*
 * Screen state holding the mapped onboarding; by default it is empty and not loading.
 */
package pelmevio

import app.mvi.ViewEvent

data class RalroLorState(
    val onboarding: RalroLorUI? = null,
    val isLoading: Boolean = false,
) : ViewEvent
