/*
 * Lists the AES screen states for fetching signed and unsigned documents, generating an upload
 * link, uploading and signing, each with an in-progress, success and failure state. The
 * in-progress states also implement LastAPICallState, so NoInternetConnection can record which
 * call was running.
 */
package com.telrofen.welcome_sdk.ui.aes

internal sealed class AESScreenState {
    internal object EmptyState: AESScreenState()
    /**
     * Among these states, only the five in-progress ones implement LastAPICallState.
     */
    internal object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState
    internal object FetchingSignedDocuments : AESScreenState(), LastAPICallState
    internal object SignedDocumentsFetched : AESScreenState()
    internal object UnsignedDocumentsFetched : AESScreenState()
    internal object FetchingSignedDocumentsFailed : AESScreenState()
    internal object FetchingUnsignedDocumentsFailed : AESScreenState()
    internal object UploadDocument : AESScreenState()
    internal object UploadingDocument : AESScreenState(), LastAPICallState
    internal object UploadingSuccess : AESScreenState()
    internal object UploadingFailed: AESScreenState()
    internal object GeneratingUploadLink : AESScreenState(), LastAPICallState
    internal object GeneratingUploadLinkFailed : AESScreenState()
    internal object GeneratingUploadLinkSuccess : AESScreenState()
    internal object SigningDocument : AESScreenState(), LastAPICallState
    internal object SigningSuccess : AESScreenState()
    internal object SigningFailed: AESScreenState()
    /**
     * A class rather than an object because it holds the interrupted call, so each instance can
     * carry a different one.
     */
    internal class NoInternetConnection(val lastAPICall: LastAPICallState) : AESScreenState()
}
