/*
 * Wraps a sequence detector as a document analyzer that carries the capture type and document side
 * alongside it. The nested subclass forwards request, initialize and finish to the wrapped
 * detector, and the Factory companion is the way to build one.
 */
package com.zenratro.detect.obj.document

import document.resources.DocumentSide
import com.zenratro.detect.Request
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.vdlibraryimageprocessing.CaptureType
import app.detection.analysis.SequenceObjectDetector

abstract class DocumentAnalyzer(val captureType: CaptureType, private val captureSide: DocumentSide) : ObjectDetector<SequentialDetectionResult> {

    fun getCaptureSide(): DocumentSide {
        return captureSide
    }

    /**
     * isVideo is the intelligent flag passed to createAnalyzer and is reported unchanged as
     * isIntelligent.
     */
    protected class SequentialDocumentAnalyzer(captureType: CaptureType, documentSide: DocumentSide, private val isVideo: Boolean, private val detector: SequenceObjectDetector) : DocumentAnalyzer(captureType, documentSide) {

        override val isIntelligent: Boolean
            get() = isVideo

        override fun finish(): Boolean = detector.finish()

        override fun initialize(): Boolean = detector.initialize()

        override fun request(request: Request): SequentialDetectionResult {
            return detector.request(request)
        }

    }

    companion object Factory {

        /**
         * Returns the plain ObjectDetector type, so callers need a cast to reach getCaptureSide or
         * captureType.
         */
        fun createAnalyzer(sequentialObjectDetector: SequenceObjectDetector, captureType: CaptureType, captureSide: DocumentSide, intelligent: Boolean): ObjectDetector<SequentialDetectionResult> {
            return SequentialDocumentAnalyzer(captureType, captureSide, intelligent, sequentialObjectDetector)
        }
    }

}
