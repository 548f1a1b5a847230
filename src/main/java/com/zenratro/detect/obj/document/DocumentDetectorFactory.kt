/*
 * Declares factory methods for passport, smart, image and any-document detection that return
 * either sequential-result analyzers or spatial-result detectors. createVideoDocumentDetector
 * returns sequential results. Every method takes an Android Context, though
 * DefaultDocumentDetectorFactory ignores it in some of them.
 */
package com.zenratro.detect.obj.document

import android.content.Context
import androidx.annotation.Keep
import com.zenratro.detect.obj.ObjectDetector
import com.zenratro.detect.sequence.SequentialDetectionResult
import com.zenratro.detect.spatial.SpatialDetectionResult

@Keep
interface DocumentDetectorFactory {

    fun createPassportAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult>
    fun createPassportDetector(context: Context): ObjectDetector<SpatialDetectionResult>

    fun createSmartDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult>
    fun createVideoDocumentDetector(context: Context): ObjectDetector<SequentialDetectionResult>

    fun createImageDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult>
    fun createImageDocumentDetector(context: Context): ObjectDetector<SpatialDetectionResult>

    fun createAnyDocumentAnalyzer(context: Context): ObjectDetector<SequentialDetectionResult>
    fun createAnyDocumentDetector(context: Context): ObjectDetector<SpatialDetectionResult>

}
