/*
 * Models a document template as a serializable record: its id, the groups it belongs to, its width
 * and height, capture flags, and optional obverse and reverse faces. Each property is written
 * under a short key from the companion object. The aspect ratio and country code are computed from
 * the stored fields on each access. Companion helpers test a raw id against the passport template
 * id without needing an instance.
 */
package document.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.Document")
data class Document(
    @SerialName(IDENTIFIER)
    val id: String,
    @SerialName(GROUPS)
    val groupIds: List<String>,
    @SerialName(WIDTH)
    val width: Int,
    @SerialName(HEIGHT)
    val height: Int,
    @SerialName(MUST_BE_PASSED_ALONE)
    val isMustBePassedAlone: Boolean,
    @SerialName(NFC)
    val hasNfc: Boolean,
    @SerialName(OBVERSE)
    val obverse: DocumentFace? = null,
    @SerialName(REVERSE)
    val reverse: DocumentFace? = null
) {

    /**
     * Width is converted to double before dividing, so 85 by 54 gives about 1.574 instead of
     * integer 1; a height of zero yields infinity or NaN rather than throwing.
     */
    val aspectRatio: Double
        get() = this.width.toDouble() / this.height

    /**
     * Takes the text before the first underscore, so "AB_Id_2020" gives "AB"; an id with no
     * underscore is returned whole.
     */
    val countryCode: String get() = this.id.split("_")[0]

    companion object {

        @JvmStatic
        fun isPassportTemplateId(documentId: String) = documentId.equals(PASSPORT_DOCUMENT_ID, true)

        /**
         * Only the passport template is captured on its own, with no reverse.
         */
        @JvmStatic
        fun isIdMustBePassedAlone(documentId: String) = isPassportTemplateId(documentId)

        /**
         * These keys are the serialized field names, so changing one stops data written under the
         * old key from being read.
         */
        private const val IDENTIFIER = "i"
        private const val GROUPS = "g"
        private const val WIDTH = "w"
        private const val HEIGHT = "h"
        private const val MUST_BE_PASSED_ALONE = "mbpa"
        private const val NFC = "n"
        private const val OBVERSE = "o"
        private const val REVERSE = "r"
        private const val PASSPORT_DOCUMENT_ID = "XX_Passport_YYYY"
    }
}
