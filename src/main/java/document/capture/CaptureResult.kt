/*
 * Closed set of capture outcomes; only Success carries data, the front, an optional back and ids.
 */
package document.capture

sealed class CaptureResult {
    object Back : CaptureResult()

    object Error : CaptureResult()

    object Dismissed : CaptureResult()

    data class Success(
        val documentFront: DocumentResult,
        val documentBack: DocumentResult?,
        val idList: List<String>
    ) : CaptureResult()

    object Cancelled : CaptureResult()
}
