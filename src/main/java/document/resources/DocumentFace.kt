/*
 * Describes one side of a document template for serialization, with single-letter keys taken from
 * its companion object. Only side and mandatory have no default, so only their keys must be
 * present in the input. Every other field falls back to null, or false for flash, when its key is
 * missing. With the library's default settings, a field left at its default value is not written
 * back out. A null list of codes is kept distinct from an empty one.
 */
package document.resources

import seltanor.model.SeltaNor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mrz.MrzData

/**
 * The class serial name is the type name the library records for this class, including when it is
 * serialized polymorphically.
 */
@Serializable
@SerialName("com.zenratro.lib.entities.resources.DocumentFace")
data class DocumentFace (
    @SerialName(Companion.SIDE)
    val side: DocumentSide,
    @SerialName(Companion.MANDATORY)
    val mandatory: Boolean,
    @SerialName(Companion.PERSON_FACE)
    val personFace: PersonFace? = null,
    @SerialName(Companion.STENCIL_NAME)
    val stencilName: String? = null,
    @SerialName(Companion.MRZ)
    val mrz: MrzData? = null,
    @SerialName(Companion.FLASH)
    val flash: Boolean = false,
    @SerialName(Companion.BIDI_CODES)
    val bidiCodes: List<SeltaNor>? = null,
    @SerialName(Companion.DETECTION_PARAMETERS)
    val detectionParameters: DetectionParameters? = null
) {

    companion object {

        /**
         * The annotations reach these constants through Companion. Each key must stay unique
         * within the class, and renaming one breaks decoding of data already stored.
         */
        private const val SIDE = "s"
        private const val MANDATORY = "m"
        private const val PERSON_FACE = "p"
        private const val STENCIL_NAME = "t"
        private const val MRZ = "z"
        private const val FLASH = "f"
        private const val BIDI_CODES = "b"
        private const val DETECTION_PARAMETERS = "d"
    }
}
