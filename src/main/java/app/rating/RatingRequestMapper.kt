/*
 * Maps ratingScore, comment and reasons by position into rating, comment and options_selected.
 */
package app.rating

import rating4.JourneyRating

fun JourneyRating.toRatingRequest() = RatingRequestApiModel(ratingScore, comment, reasons)
