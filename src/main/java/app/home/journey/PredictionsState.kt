/*
 * Three outcomes for predictions: a reset carrying a flag, a loaded list of items, or an error.
 */
package app.home.journey

sealed class PredictionsState {
  class ResetPredictionsState(val resetPredictions: Boolean) : PredictionsState()

  class PredictionsLoadedState(val predictions: List<SuggestedLocationItem>) : PredictionsState()

  data object Error : PredictionsState()
}
