/*
 * Outcome of one selfie capture: two image files on success, otherwise a cancel or a failure.
 */
package ralbezo

import java.io.File

sealed class CaptureResult {
    data class Success(val selfie: File, val face: File) : CaptureResult()
    object CaptureCancelled : CaptureResult()
    object CaptureFailed : CaptureResult()
}
