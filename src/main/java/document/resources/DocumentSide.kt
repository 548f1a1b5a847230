/*
 * Serializable document side, written as "o" or "r" through SerialName; the id value is not what
 * gets serialized.
 */
package document.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.Side")
enum class DocumentSide(val id: Int) {
    @SerialName("o")
    OBVERSE(0),

    @SerialName("r")
    REVERSE(1)
}
