/*
 * Turns the VDSydeVio capture SDK's listener callbacks into an observable stream of CaptureResult
 * values. startCapture stores the configuration, starts the SDK and returns the stream. The SDK
 * then calls the overrides, which write image bytes to a file and pass them to handleCapture.
 * handleCapture checks the detected types against the configured IDs and keeps the front capture
 * in lastResult. It emits Success at once for one-sided documents, or when the reverse arrives.
 * Callbacks that come before startCapture see an empty allowed-ID list.
 */
package document.capture

import androidx.appcompat.app.AppCompatActivity
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.imageloader.toTempFile
import com.talbetro.vddocumentcapture.VDSydeVio
import com.talbetro.vddocumentcapture.other.VDDocument
import com.talbetro.vddocumentcapture.other.VDEnums
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.ref.WeakReference
import logging.loggerOf
import io.reactivex.Observable as r_2

class SydeVioCallback(activity: AppCompatActivity) : VDSydeVio.IVDSydeVio {

    /**
     * Every outcome goes through this one channel, and emitResult only calls onNext, so the stream
     * stays open and can carry several results in one session.
     */
    private val results: RxSubject<CaptureResult> = RxSubjectWrapper.create()

    /**
     * Held weakly so this object does not keep the activity from being collected.
     */
    private val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)

    private var initializing = false

    private var configuration: ZenratroDocumentConfiguration? = null

    private var lastResult: DocumentResult? = null

    fun startCapture(configuration: ZenratroDocumentConfiguration): r_2<CaptureResult> {
        loggerOf(this).debug("VDSydeVio Initializing")
        // The start is skipped when the SDK already runs or a start is pending; a repeat call
        // keeps the old configuration but still returns the stream. The `!!` throws if the
        // activity is gone.
        if (!VDSydeVio.isStarted() && !initializing) {
            this.configuration = configuration
            initializing = true

            VDSydeVio.startWithDocumentIDs(
                this, getActivity()?.applicationContext!!,
                configuration.acceptedDocuments,
                configuration.configuration
            )
        }
        return results.asObservable()
    }

    override fun VDDocumentCaptured(
        byteArray: ByteArray?, captureType: VDEnums.VDCaptureType?, documentType: List<VDDocument>?
    ) {
        loggerOf(this).debug("VDDocument captureType $captureType / documentType $documentType / byteArray: $byteArray")
        // Missing bytes emit Error; otherwise the image goes to a temporary file and is
        // classified.
        byteArray?.let {
            handleCapture(captureType, documentType, it.toTempFile())
        } ?: emitResult(CaptureResult.Error)
    }

    /**
     * Any timeout without a photo ends as Cancelled, whatever the seconds value.
     */
    override fun VDTimeWithoutPhotoTaken(seconds: Int, vdCaptureType: VDEnums.VDCaptureType?) {
        emitResult(CaptureResult.Cancelled)
    }

    /**
     * Cut captures are logged only and emit nothing.
     */
    override fun VDDocumentCutCaptured(
        byteArray: ByteArray?, captureType: VDEnums.VDCaptureType?, documentType: List<VDDocument>?
    ) {
        loggerOf(this).debug("VDDocument Cut captureType $captureType / documentType $documentType / byteArray: $byteArray")
    }

    override fun VDSydeVioFinished(processFinished: Boolean) {
        loggerOf(this).debug("VDDocument VDSydeVioFinished $processFinished")
        // A finished process emits nothing here, because success is sent from handleCapture; an
        // unfinished one is reported as Back.
        if (!processFinished) {
            emitResult(CaptureResult.Back)
        }
    }

    // Stream-based callbacks are not used
    override fun VDDocumentCutCaptured(
        inputStream: ByteArrayInputStream?, captureType: VDEnums.VDCaptureType?, documentTypes: List<VDEnums.VDDocumentType>?
    ) {
    }

    override fun VDDocumentCaptured(
        inputStream: ByteArrayInputStream?, captureType: VDEnums.VDCaptureType?, documentTypes: List<VDEnums.VDDocumentType>?
    ) {
    }

    private fun getAllowedDocumentIds(): List<String> =
        configuration?.acceptedDocuments ?: emptyList()

    private fun getActivity(): AppCompatActivity? {
        return activityRef.get()
    }

    private fun handleCapture(
        captureType: VDEnums.VDCaptureType?,
        documentType: List<VDDocument>?,
        imageFile: File
    ) {
        val documentTypeChecker = DocumentTypeChecker

        // If not all documents are accepted, fail
        if (!documentTypeChecker.acceptsAllDocuments(
                getAllowedDocumentIds(),
                documentType
            )
        ) {
            emitResult(CaptureResult.Dismissed)
            return
        }

        // If there's a capture for the obverse, save it and wait for the reverse.
        if (isObverseCapture(captureType)) {
            // Each front capture replaces the stored one, so a later reverse pairs with the latest
            // front. Only the first detected document decides whether a reverse is expected; a
            // null or empty type list stores the front and waits.
            lastResult =
                DocumentResult(
                    captureType = captureType,
                    documentType = documentType,
                    imageFile = imageFile
                )

            // If it's a document without reverse side, finish.
            if (documentType?.isNotEmpty() == true && !documentType[0].hasReverse()) {
                lastResult?.let {
                    emitResult(
                        CaptureResult.Success(
                            documentFront = it,
                            documentBack = null,
                            idList = documentType.map(VDDocument::getID)
                        )
                    )
                }
            }

            return
        }

        // If we got the reverse now, finish
        if (isReverseCapture(captureType)) {
            // Copied to a local so the null check smart-casts.
            val lastResult = lastResult

            // A reverse with no stored front cannot be paired, so it emits Error.
            if (lastResult == null) {
                emitResult(CaptureResult.Error)
                return
            }

            val reverseResult = DocumentResult(
                captureType = captureType,
                documentType = documentType,
                imageFile = imageFile
            )

            // IDs come from the reverse's detected types, or else from the configured list: with
            // types null and accepted [A, B], idList is [A, B]. lastResult is not cleared
            // afterwards.
            emitResult(
                CaptureResult.Success(
                    documentFront = lastResult,
                    documentBack = reverseResult,
                    idList = documentType?.map(VDDocument::getID) ?: getAllowedDocumentIds()
                )
            )

            return
        }

        // Any other capture type, null included, emits Dismissed.
        emitResult(CaptureResult.Dismissed)
    }

    private fun isObverseCapture(it: VDEnums.VDCaptureType?): Boolean =
        when (it) {
            VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH,
            VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH -> true
            else -> false
        }

    private fun isReverseCapture(it: VDEnums.VDCaptureType?): Boolean =
        when (it) {
            VDEnums.VDCaptureType.VD_REVERSE_WITH_FLASH,
            VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH -> true
            else -> false
        }

    private fun emitResult(result: CaptureResult) {
        results.onNext(result)
    }

}
