package alsalor

import com.google.gson.annotations.SerializedName
import zalvalor.AlsalorJourney

/**
 * The body the alsalor request answers with: the message shown to the rider.
 */
data class AlsalorResponse(
    @SerializedName("message") val message: String
) {
    fun toDomain(): AlsalorJourney = AlsalorJourney(message)
}
