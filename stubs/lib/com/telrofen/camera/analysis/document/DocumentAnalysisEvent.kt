// Stand-in for the camera engine's DocumentAnalysisEvent (com.telrofen.camera.analysis.document),
// which no registry serves: the events the document analyzer emits for the frames it sees.
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.commons.utils.Side

sealed class DocumentAnalysisEvent {

    open val isClassified: Boolean
        get() = false

    sealed class AnalysisAbortEvent(val description: String?) : DocumentAnalysisEvent()

    class Blur : AnalysisAbortEvent("blur")

    class Glare : AnalysisAbortEvent("glare")

    class NotAligned : AnalysisAbortEvent("not aligned")

    class TooDark : AnalysisAbortEvent("too dark")

    class NoDocumentDetected : AnalysisAbortEvent("no document detected")

    class BoundsDetected(val captureInfo: CaptureInfo) : DocumentAnalysisEvent() {
        override val isClassified: Boolean
            get() = captureInfo.cls != null
    }

    class Classification(val documentType: String?) : DocumentAnalysisEvent() {
        override val isClassified: Boolean
            get() = documentType != null
    }

    class IdTypeExtracted(val idType: String?, val side: Side?) : DocumentAnalysisEvent()

    class Orientation(private val vertical: Boolean) : DocumentAnalysisEvent() {
        fun isVertical(): Boolean = vertical
    }

    class Capture(val bitmap: Bitmap, val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    class CaptureCandidateGenerated(val bitmap: Bitmap, val captureInfo: CaptureInfo) : DocumentAnalysisEvent() {
        override val isClassified: Boolean
            get() = captureInfo.cls != null
    }
}
