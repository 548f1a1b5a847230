/*
 * A serializable name and label pair used for select options, with value equality on both strings.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldOption")
class FieldOption(
    val name: String,
    val label: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldOption) return false

        if (name != other.name) return false
        if (label != other.label) return false

        return true
    }

    /**
     * The hash is 31 times name's hash plus label's hash, so swapping name and label usually
     * changes it.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String = "FieldOption(name=$name, label=$label)"
}
