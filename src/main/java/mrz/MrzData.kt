package mrz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import document.resources.Region

/**
 * Representation of a zone of MRZ.
 *
 * @param region The [Region] of this zone
 * @param type The [MrzType] of this MRZ zone.
 */
@Serializable
@SerialName("com.zenratro.lib.entities.resources.mrz.Mrz")
class MrzData(
    @SerialName("r") val region: Region,
    @SerialName("t") val type: MrzType
)
