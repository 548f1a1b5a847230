/*
 * Gson response holding the blocking tags; conversion maps each tag in order and wraps the list in
 * a RatingDriverBlockingTags.
 */
package app.rating

import com.google.gson.annotations.SerializedName
import rating4.RatingDriverBlockingTags

data class RatingDriverBlockingTagsResponseApiModel(
    @SerializedName("tags")
    private var tags: List<RatingDriverBlockingTagApiModel>
) {

    fun toRatingDriverBlockingTags() = RatingDriverBlockingTags(tags.map { it.toRatingDriverBlockingTag() })
}
