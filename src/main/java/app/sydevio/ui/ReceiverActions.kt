/*
 * Holds the fixed list of six action strings that the capture activity's receiver listens for
 * while resumed, and its receiver handles each one.
 */
package app.sydevio.ui

object ReceiverActions {
    val actions: List<String>

    init {
        actions = listOf<String>(
                "com.zenratro.sydeVio.stopSdk",
                "com.zenratro.sydeVio.checkDocument.documentValidated",
                "com.zenratro.sydeVio.documentFragment.finishFragment",
                "com.zenratro.sydeVio.documentFragment.timeWithoutCapture",
                "com.zenratro.sydeVio.documentFragment.imageCaptured",
                "com.zenratro.sydeVio.documentFragment.cameraFailure")
    }
}
