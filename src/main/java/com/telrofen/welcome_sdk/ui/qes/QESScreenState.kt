/*
 * Models each step of the flow as a screen state: fetching unsigned documents, generating an
 * upload link, uploading, signing and fetching signed documents, each with in-progress, success
 * and failure objects.
 */
package com.telrofen.welcome_sdk.ui.qes

sealed class QESScreenState {
    object EmptyState : QESScreenState()

    // document fetch section
    object FetchingUnsignedDocuments : QESScreenState(), LastAPICallState

    object FetchingUnsignedDocumentsFailed : QESScreenState()

    object UnsignedDocumentsFetched : QESScreenState()

    // generating upload link
    object GeneratingUploadLink : QESScreenState(), LastAPICallState

    object GeneratingUploadLinkSuccess : QESScreenState()

    object GeneratingUploadLinkFailed : QESScreenState()

    // document upload section
    object UploadingDocument : QESScreenState(), LastAPICallState

    object UploadingFailed : QESScreenState()

    object UploadingSuccess : QESScreenState()

    object UploadDocument : QESScreenState()

    object SigningDocument: QESScreenState(), LastAPICallState

    object SigningSuccess: QESScreenState()

    object SigningFailed: QESScreenState()

    // signing section
    object FetchingSignedDocuments: QESScreenState(), LastAPICallState

    object FetchingSignedDocumentsFailed: QESScreenState()

    object SignedDocumentsFetched: QESScreenState()

    /**
     * Holds the in-progress state that was cut off by the lost connection, so a caller can tell
     * which step was running.
     */
    class NoInternetConnection(private val lastAPICall: LastAPICallState): QESScreenState() {
        fun getLastAPICall(): LastAPICallState = lastAPICall
    }
}
