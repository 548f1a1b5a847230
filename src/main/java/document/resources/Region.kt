/*
 * Serializable rectangle of four floats (x, y, width, height), written under the short keys "x",
 * "y", "w" and "h".
 */
package document.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.Region")
data class Region(
    @SerialName("x") val x: Float,
    @SerialName("y") val y: Float,
    @SerialName("w") val width: Float,
    @SerialName("h") val height: Float,
)
