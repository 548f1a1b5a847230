/*
 * Decodes the search settings of an option label and chooses which JourneyOptionLabelSearchType
 * they map to. Every constructor parameter has a default, so absent keys keep false or null.
 */
package journey.api

import com.cydaza.rider.domain.estimate.GarneViaTextWrapper
import com.cydaza.rider.domain.estimate.JourneyOptionLabelSearchType
import com.cydaza.rider.domain.estimate.JourneyOptionLocalSearchConfiguration
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import com.google.gson.annotations.SerializedName

data class JourneyOptionLabelSearchApiModel(

    @SerializedName("enabled")
    private val enabled: Boolean = false,

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("url")
    private val url: String? = null,

    @SerializedName("token")
    private val token: String? = null,

    @SerializedName("placeholder")
    private val placeholder: String? = null,

    @SerializedName("suggestions_text")
    private val suggestionsText: String? = null
) {

    fun toDomain(): JourneyOptionLabelSearchType {
        // enabled is checked before type. So enabled false with type "remote" gives Disabled
        // without reading url or token.
        if (!enabled) {
            return JourneyOptionLabelSearchType.Disabled
        }
        // Only the exact strings "local" and "remote" select a search type. A null type or any
        // other value, such as "Local", falls back to Disabled.
        return when (type) {
            "local" -> {
                JourneyOptionLabelSearchType.Local(
                    configuration = JourneyOptionLocalSearchConfiguration(
                        suggestionsText = GarneViaTextWrapper(text = suggestionsText),
                        placeholder = GarneViaTextWrapper(text = placeholder)
                    )
                )
            }
            "remote" -> {
                JourneyOptionLabelSearchType.Remote(
                    configuration = JourneyOptionRemoteSearchConfiguration(
                        url = url!!,
                        token = token!!,
                        suggestionsText = GarneViaTextWrapper(text = suggestionsText),
                        placeholder = GarneViaTextWrapper(text = placeholder)
                    )
                )
            }
            else -> JourneyOptionLabelSearchType.Disabled
        }
    }
}
