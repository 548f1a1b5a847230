/*
 * Three rating levels, each with a lowercase string as its value.
 */
package app.journey.ratings

enum class RatingScore(val ratingScore: String) {
    BAD("bad"),
    REGULAR("regular"),
    EXCELLENT("excellent")
}
