package app.journey8

import com.google.gson.annotations.SerializedName

/**
 * The journey's rider; the domain journey keeps only the name.
 */
data class RiderApiModel(
    @SerializedName("name") val name: String
) {
    fun toDomain(): String = name
}
