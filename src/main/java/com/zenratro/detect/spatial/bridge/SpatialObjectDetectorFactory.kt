/*
 * Declares one creation method for each of four detector kinds. Each method accepts a nullable
 * Context and DetectorConfig and returns the common SpatialObjectDetector type rather than a
 * concrete class.
 */
package com.zenratro.detect.spatial.bridge

import android.content.Context
import androidx.annotation.Keep
import app.detection.DetectorConfig
import com.zenratro.detect.spatial.SpatialObjectDetector

@Keep
interface SpatialObjectDetectorFactory {
    fun createPassportSpatialObjectDetector(
        context: Context?,
        configuration: DetectorConfig?,
    ): SpatialObjectDetector

    fun createRectangleSpatialObjectDetector(
        context: Context?,
        configuration: DetectorConfig?,
    ): SpatialObjectDetector

    fun createCascadeSpatialObjectDetector(
        context: Context?,
        configuration: DetectorConfig?,
    ): SpatialObjectDetector

    fun createTemplateSpatialObjectDetector(
        context: Context?,
        configuration: DetectorConfig?,
    ): SpatialObjectDetector
}
