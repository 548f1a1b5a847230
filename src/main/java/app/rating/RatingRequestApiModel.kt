/*
 * Gson body for posting a rating: the rating as a string, a comment, and the selected options
 * under options_selected.
 */
package app.rating

import com.google.gson.annotations.SerializedName

class RatingRequestApiModel(
    @SerializedName("rating")
    private val rating: String,
    @SerializedName("comment")
    private val comment: String,
    @SerializedName("options_selected")
    private val reasons: List<String>
)
