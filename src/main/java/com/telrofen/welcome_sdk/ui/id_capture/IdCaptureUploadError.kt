package com.telrofen.welcome_sdk.ui.id_capture

sealed class IdCaptureUploadError : Throwable() {
    /** No document on the current frame */
    class NoDocumentDetected : IdCaptureUploadError()

    /** Light reflection on the document was detected */
    class Glare : IdCaptureUploadError()

    /** Shadow on the document was detected */
    class Shadow : IdCaptureUploadError()

    /** ID validation failed but not due to wrongly uploaded side */
    class UnacceptableId : IdCaptureUploadError()

    /**
     * Uploaded side of the document wasn't the one that was needed.
     * (e.g., uploaded front side when back side was needed)
     * */
    class WrongSide : IdCaptureUploadError()

    /** Document on the photo was to some extent blurry */
    class Blur : IdCaptureUploadError()

    /** Text on the document is not readable */
    class Readability : IdCaptureUploadError()

    class RetryCountLimit(
        wrapped: Throwable
    ) : IdCaptureUploadError()

    /**
     * Returns the scan status code of this error, or -1 if it has none
     */
    fun scanStatus(): Int {
        /**
         * Both branch checks depend on idScanStatus, which NoDocumentDetected and UnacceptableId
         * change. Examples use its start value 1.
         */
        var i = idScanStatus
        var i1 = (i + 19) % 128
        oauthStatus = i1
        return when (this) {
            is Glare -> 3
            is Blur -> {
                // Blur throws NullPointerException when idScanStatus + 101 is odd; from 1 this
                // gives 102, so 4 is returned.
                i += 101
                oauthStatus = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                4
            }
            is NoDocumentDetected -> {
                // This throws when (idScanStatus + 91) % 128 + 43 is even. From 1 it gives 92,
                // then 135, which is odd, so 1 is returned.
                i += 91
                oauthStatus = i % 128
                val i2 = oauthStatus + 43
                idScanStatus = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                1
            }
            is Readability -> 8
            is Shadow -> 5
            is UnacceptableId -> {
                // UnacceptableId yields 92 or 11 by parity. From 1, (1 + 19) + 93 = 113 is odd,
                // giving 11.
                i1 += 93
                idScanStatus = i1 % 128
                if (i1 % 2 == 0) {
                    92
                } else 11
            }
            is WrongSide -> -1
            is RetryCountLimit -> -1
        }
    }

    companion object {
        // Call counters; the parity of their sums guards several branches
        private var idScanStatus = 1
        private var oauthStatus = 0
    }
}
