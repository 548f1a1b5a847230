/*
 * Wraps native code as a NativeSpatialObjectDetector whose three bridge methods have no Kotlin
 * body and resolve to functions in libraries loaded when the class is first initialized. Instances
 * come only from Builder, because the constructor is private. The chosen GeometricAnalysisBuilder
 * is passed straight to the base class.
 */
package com.zenratro.detect.spatial.bridge

import app.detect.bridge.NativeSpatialObjectDetector
import app.detect.bridge.PassportDetectorLibraries
import app.spatial.AbsoluteGeometricAnalysisBuilder
import app.spatial.GeometricAnalysisBuilder
import com.zenratro.detect.Request

internal class PassportSpatialObjectDetector private constructor(geometricAnalysisBuilder: GeometricAnalysisBuilder) :
        NativeSpatialObjectDetector(geometricAnalysisBuilder = geometricAnalysisBuilder) {

    override external fun bridgeInitialize(classTypes: Array<String>, memberNames: Array<String>): Long

    override external fun bridgeRequest(classTypes: Array<String>, memberNames: Array<String>, reference: Long, request: Request, result: IntermediateDetectionResult)

    override external fun bridgeFinish(reference: Long, classTypes: Array<String>, memberNames: Array<String>): Long

    companion object {
        // Loads the native libraries that implement the bridge methods.
        init {
            // Each name goes to System.loadLibrary in list order. A missing library throws
            // UnsatisfiedLinkError, which fails class initialization, so no detector can be built.
            PassportDetectorLibraries.getLibraryNames().forEach {
                System.loadLibrary(it)
            }
        }
    }

    data class Builder(private var geometricAnalysisBuilder: GeometricAnalysisBuilder = AbsoluteGeometricAnalysisBuilder()) {
        fun build(): PassportSpatialObjectDetector {
            return PassportSpatialObjectDetector(this.geometricAnalysisBuilder)
        }

        /**
         * Replaces the default AbsoluteGeometricAnalysisBuilder and returns the same Builder so
         * calls can be chained before build.
         */
        fun setAnalysisBuilder(geometricAnalysisBuilder: GeometricAnalysisBuilder): Builder {
            this.geometricAnalysisBuilder = geometricAnalysisBuilder
            return this
        }
    }
}
