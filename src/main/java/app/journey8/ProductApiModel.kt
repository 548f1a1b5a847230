package app.journey8

import com.cydaza.rider.domain.journey.Product
import com.google.gson.annotations.SerializedName

/**
 * The product a journey or state was booked with.
 */
data class ProductApiModel(
    @SerializedName("name") val name: String?
) {
    fun toDomain(): Product = Product(name)
}
