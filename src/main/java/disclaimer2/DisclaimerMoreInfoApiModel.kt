package disclaimer2

import com.cydaza.rider.domain.here.model.DisclaimerMoreInfo
import com.google.gson.annotations.SerializedName

data class DisclaimerMoreInfoApiModel(
        @SerializedName("text")
        val text: String,
        @SerializedName("deeplink")
        val deeplink: String
) {
    fun toDomain() = DisclaimerMoreInfo(text, deeplink)
}
