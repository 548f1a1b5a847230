/*
 * Holds one captured document side: its capture type, detected documents and image file.
 */
package document.capture

import com.talbetro.vddocumentcapture.other.VDDocument
import com.talbetro.vddocumentcapture.other.VDEnums
import java.io.File

data class DocumentResult(
    val captureType: VDEnums.VDCaptureType?,
    val documentType: List<VDDocument>?,
    val imageFile: File,
)
