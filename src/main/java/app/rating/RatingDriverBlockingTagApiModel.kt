/*
 * Gson-read blocking tag whose key toRatingDriverBlockingTag copies into the domain model.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.RatingDriverBlockingTag

data class RatingDriverBlockingTagApiModel(
    @SerializedName("key")
    private var key: String
) {

    fun toRatingDriverBlockingTag() = RatingDriverBlockingTag(key = key)
}
