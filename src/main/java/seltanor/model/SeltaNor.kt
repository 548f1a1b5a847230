/*
 * Holds a type, an encryption flag and a region as a kotlinx-serializable value under the
 * one-letter keys t, e and r. Instances compare by all three fields.
 */
package seltanor.model

import document.resources.Region
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.seltanor.SeltaNor")
class SeltaNor(
    @SerialName("t") val type: BidiType,
    @SerialName("e") val isEncrypted: Boolean,
    @SerialName("r") val region: Region
) {
    /**
     * Region equality relies on Region's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaNor) return false

        if (type != other.type) return false
        if (isEncrypted != other.isEncrypted) return false
        if (region != other.region) return false

        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31 in the same order that equals compares them,
     * so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isEncrypted.hashCode()
        result = 31 * result + region.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeltaNor(type=$type, isEncrypted=$isEncrypted, region=$region)"
    }
}
