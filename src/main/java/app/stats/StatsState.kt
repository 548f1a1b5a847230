/*
 * Two stateless outcomes of loading stats, sent as UI actions.
 */
package app.stats

import app.mvi.UiAction

sealed class StatsState : UiAction {
    object Loaded : StatsState()
    object Empty : StatsState()
}
