package app.analytics.journey4

/**
 * Chooses the state updateViewState returns to: RUNNING for started, PAUSE for paused.
 */
internal enum class ViewStateSource { RUNNING, PAUSE }
