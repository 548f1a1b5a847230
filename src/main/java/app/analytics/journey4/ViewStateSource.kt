/*
 * Picks whether updateViewState returns to the started or the paused journey state.
 */
package app.analytics.journey4

enum class ViewStateSource { RUNNING, PAUSE }
