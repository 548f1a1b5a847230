package app.priteza

import com.cydaza.rider.domain.miverio.ElraLixRating
import com.google.gson.annotations.SerializedName

/**
 * The rating the rider gave a finished journey, as its plain value (e.g. "excellent").
 */
class ElraLixRatingApiModel {

    @SerializedName("value")
    lateinit var value: String

    fun toDomain(): ElraLixRating = ElraLixRating(value)
}
