/*
 * Turns a DetectorConfig into a configured spatial object detector of one of four kinds, and every
 * detector gets the single geometricAnalysisBuilder held by the factory. The cascade and template
 * methods check their inputs with require calls first, so bad input throws
 * IllegalArgumentException before any builder is made. They then copy values from the
 * configuration into the matching Builder and call build. The passport and rectangle methods read
 * neither the context nor the configuration, and no method here uses the context.
 */
package com.zenratro.detect.spatial.bridge

import app.spatial.AbsoluteGeometricAnalysisBuilder
import app.spatial.GeometricAnalysisBuilder
import android.content.Context
import androidx.annotation.Keep
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.graphics.Frame
import com.zenratro.math.geometry.Vector2
import app.detection.DetectorConfig

/**
 * Default implementation of the [SpatialObjectDetectorFactory]
 */
@Keep
internal class DefaultSpatialObjectDetectorFactory(
    val geometricAnalysisBuilder: GeometricAnalysisBuilder =
        AbsoluteGeometricAnalysisBuilder()) : SpatialObjectDetectorFactory {

    override fun createCascadeSpatialObjectDetector(context: Context?,
                                                    configuration: DetectorConfig?): SpatialObjectDetector
    {
        // Checks run in this order: null configuration, no cascade path support, null cascadeFile,
        // then empty contents. The first failure throws, and its message names the document id or
        // the cascade path.
        requireNotNull(configuration) { "The configuration parameter is required." }

        val documentId = configuration.documentId
        require(configuration.hasCascadePath) {
            "The configuration of document \"${documentId}\" does not support a cascade detector."
        }

        val cascadePath = configuration.cascadePath
        val cascadeFile = configuration.cascadeFile
        require(cascadeFile != null) {
            "The cascadeFile parameter can't be null for document \"${documentId}\"."
        }
        // Builder.build rejects only null, so an empty cascade file is caught here and nowhere
        // later.
        require(cascadeFile.length > 0) { "Cascade file $cascadePath has no contents." }

        // apply returns the builder itself, so build runs on the same instance the setters
        // changed; the Builder each setter returns is ignored.
        return CascadeSpatialObjectDetector.Builder().apply {
            setCascadeFile(cascadeFile)
            setGeometricAnalysisBuilder(geometricAnalysisBuilder)
            // The divisor width and height become the x and y of the maximum dimension factor; the
            // minimum factor is filled the same way.
            setMaxDimensionFactor(Vector2(configuration.maxDivisorWidth,
                                          configuration.maxDivisorHeight))
            setMinDimensionFactor(Vector2(configuration.minDivisorWidth,
                                          configuration.minDivisorHeight))
            setNeighbors(configuration.neighbours)
            setScale(configuration.scale)
            setWidthTransformationFactor(configuration.widthTransformationFactor)
            setHeightTransformationFactor(configuration.heightTransformationFactor)
            setXTransformationFactor(configuration.xTransformationFactor)
            setYTransformationFactor(configuration.yTransformationFactor)
        }.build()
    }

    /**
     * A null configuration is accepted here because it is never read.
     */
    override fun createPassportSpatialObjectDetector(context: Context?,
                                                     configuration: DetectorConfig?):
        SpatialObjectDetector =
        PassportSpatialObjectDetector.Builder()
            .setAnalysisBuilder(geometricAnalysisBuilder)
            .build()

    override fun createRectangleSpatialObjectDetector(context: Context?,
                                                      configuration: DetectorConfig?):
        SpatialObjectDetector =
        RectangleSpatialObjectDetector.Builder()
            .setAnalysisBuilder(geometricAnalysisBuilder)
            .build()

    override fun createTemplateSpatialObjectDetector(context: Context?,
                                                     configuration: DetectorConfig?):
        SpatialObjectDetector
    {
        requireNotNull(configuration) { "The configuration parameter is required." }
        val documentId = configuration.documentId
        // requireNotNull returns the checked template, so template is non-null from here on.
        val template = requireNotNull(configuration.template) {
            "The template parameter can't be null for document \"${documentId}\"."
        }
        // The template is wrapped as an RGB Frame before it goes to the builder.
        val frame = Frame.createRgb(template)

        return TemplateSpatialObjectDetector.Builder().apply {
            setGeometricAnalysisBuilder(geometricAnalysisBuilder)
            setGrayscale(configuration.isGray)
            setPyramidRange(configuration.pyramidRange)
            setPyramidFactor(configuration.pyramidFactor)
            setMinimumFactor(configuration.minimumFactor)
            setRoiFactor(configuration.roiFactor)
            // The configuration's minScore is what sets the builder's maximum-value threshold.
            setThresholdMaximumValue(configuration.minScore)
            setThresholdArea(configuration.thresholdArea)
            setPreviousMargin(configuration.previousMargin)
            setWidthTransformationFactor(configuration.widthTemplateTransformationFactor)
            setHeightTransformationFactor(configuration.heightTemplateTransformationFactor)
            setXTransformationFactor(configuration.xTemplateTransformationFactor)
            setYTransformationFactor(configuration.yTemplateTransformationFactor)
            setTemplate(frame)
        }.build()
    }
}
