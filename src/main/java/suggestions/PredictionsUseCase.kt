/*
 * Lets this package name the suggested-locations use case PredictionsUseCase.
 */
package suggestions

typealias PredictionsUseCase = place.search.SuggestedLocationsUseCase
