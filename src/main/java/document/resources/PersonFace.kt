/*
 * Serializable face record holding a single Region, keyed "r" when serialized.
 */
package document.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.PersonFace")
data class PersonFace(
    @SerialName("r") val region: Region
)
