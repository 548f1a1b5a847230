/*
 * Enumerates types, each carrying a name string, and resolves a type or its name from an integer
 * ordinal.
 */
package seltanor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenratro.lib.entities.resources.seltanor.BidiType")
enum class BidiType(val bidiName: String) {
    CODE_39("code39"),
    CODE_128("code128"),
    DATA_MATRIX("datamatrix"),
    ITF("itf"),
    PDF_417("pdf417"),
    QR_CODE("qrcode"),
    CODABAR("codabar");

    companion object {
        fun fromOrdinal(type: Int): BidiType {
            // Only the upper bound is checked. For example, 6 gives CODABAR and 7 throws
            // IllegalStateException, while a negative value passes the check and fails at the
            // index lookup instead.
            check(type <= BidiType.entries.last().ordinal) { "Ordinal value should be less than: ${BidiType.entries.last().ordinal}" }
            return entries[type]
        }

        fun bidiNameOf(type: Int): String = fromOrdinal(type).bidiName
    }
}
