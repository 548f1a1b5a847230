/*
 * Has the same structure as the passport detector but takes its native library list from
 * RectangleDetectorLibraries. The private constructor forces construction through Builder, and the
 * bridge methods are bound to native code loaded by the companion initializer.
 */
package com.zenratro.detect.spatial.bridge

import app.detect.bridge.NativeSpatialObjectDetector
import app.detect.bridge.RectangleDetectorLibraries
import app.spatial.AbsoluteGeometricAnalysisBuilder
import app.spatial.GeometricAnalysisBuilder
import com.zenratro.detect.Request

internal class RectangleSpatialObjectDetector private constructor(geometricAnalysisBuilder: GeometricAnalysisBuilder) :
        NativeSpatialObjectDetector(geometricAnalysisBuilder = geometricAnalysisBuilder) {

    override external fun bridgeInitialize(classTypes: Array<String>, memberNames: Array<String>): Long

    override external fun bridgeRequest(classTypes: Array<String>, memberNames: Array<String>, reference: Long, request: Request, result: IntermediateDetectionResult)

    override external fun bridgeFinish(reference: Long, classTypes: Array<String>, memberNames: Array<String>): Long

    companion object {
        // Loads the native libraries that implement the bridge methods.
        init {
            // Libraries load in the returned order. Any name System.loadLibrary cannot find raises
            // UnsatisfiedLinkError during class initialization.
            RectangleDetectorLibraries.getLibraryNames().forEach {
                System.loadLibrary(it)
            }
        }
    }

    /**
     * As a data class, equals and hashCode depend on the current geometricAnalysisBuilder, so
     * their results change after setAnalysisBuilder is called.
     */
    data class Builder(private var geometricAnalysisBuilder: GeometricAnalysisBuilder = AbsoluteGeometricAnalysisBuilder()) {
        fun build(): RectangleSpatialObjectDetector {
            return RectangleSpatialObjectDetector(this.geometricAnalysisBuilder)
        }

        fun setAnalysisBuilder(geometricAnalysisBuilder: GeometricAnalysisBuilder): Builder {
            this.geometricAnalysisBuilder = geometricAnalysisBuilder
            return this
        }
    }
}
