package mrz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum that defines the types of MRZ.
 */
@Serializable
@SerialName("com.zenratro.lib.entities.resources.mrz.MrzType")
enum class MrzType {
    /**
     * These constants are serialized by name, so renaming one changes the encoded form.
     */
    TYPE_1, TYPE_2, TYPE_3
}
