/*
 * Holds an optional hint and rating text, both null by default.
 */
package app.journey.loading

data class RatingFieldItem(
    val hint: String? = null,
    val rating: String? = null,
)
