/*
 * A serializable value type holding an optional id and a required type string, with equality,
 * hashing and text output written by hand over both fields.
 */
package settings.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key "_id" fills id, which becomes null when the key is absent.
 */
@Serializable
@SerialName("zendesk.android.settings.internal.model.ChannelIntegration")
public class ChannelIntegration(
        @SerialName("_id")
        public val id: String? = null,

        @SerialName("type")
        public val type: String
    ) {

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelIntegration) return false
            if (id != other.id) return false
            if (type != other.type) return false
            return true
        }

        public override fun hashCode(): Int {
    // A null id contributes 0, so the hash is then just the hash of type.
    var result = id?.hashCode() ?: 0
    result = result * 31 + type.hashCode()
    return result
        }

        public override fun toString(): String {
            return buildString {
                append("ChannelIntegration(")
                // A null id is printed as the text null.
                append("id=").append(id).append(", ")
        append("type=").append(type)
        append(")")
            }
        }
    }
