/*
 * Collects the settings for one detection pass over a single frame into an immutable Request,
 * which is built through the nested Builder. The Builder starts from default values, and each
 * fluent setter overwrites one of them. build() then checks that a frame and object identifiers
 * are present, fills in a viewport and focus point when none were given, and groups the exposure,
 * focus, light-blob and camera-flash settings into one ImageAnalysis. copyFrom loads an existing
 * Request back into a Builder, so a caller can change a few values and build a new Request.
 */
package com.zenratro.detect

import androidx.annotation.Keep
import com.zenratro.graphics.Frame
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import app.detection.DetectionMode
import app.detection.ObjectIdentifiers

@Keep
data class Request private constructor(
    val actualDetection: Rectangle,
    val analyze: Boolean,
    val detectionMode: DetectionMode,
    val frame: Frame,
    val imageAnalysis: ImageAnalysis,
    val maxBoundary: Rectangle,
    val minBoundary: Rectangle,
    val mirrored: Boolean,
    val objectIdentifierCollection: ObjectIdentifiers,
    val rectangleHelp: Boolean,
    val referenceObject: Rectangle,
    val scale: Double,
    val tightness: String,
    val useCropAlgorithm: Boolean,
    val viewport: Rectangle,
    val viewportFocusPoint: Vector2,
) {
    /**
     * Every field is a private var with a default. frame, viewport, viewportFocusPoint,
     * referenceObject and both identifier fields start as null and are resolved in build(). The
     * exposure, focus, blob and flash fields exist only here; in the Request they are found under
     * imageAnalysis.
     */
    @Keep
    data class Builder(
        private var actualDetection: Rectangle = Rectangle.empty(),
        private var analyze: Boolean = true,
        private var frame: Frame? = null,
        private var detectionMode: DetectionMode = DetectionMode.NONE,
        private var maxBoundary: Rectangle = Rectangle.empty(),
        private var minBoundary: Rectangle = Rectangle.empty(),
        private var mirrored: Boolean = false,
        private var viewport: Rectangle? = null,
        private var viewportFocusPoint: Vector2? = null,
        private var referenceObject: Rectangle? = null,
        private var scale: Double = 1.1,
        private var tightness: String = "loose",
        private var underExposureDetectionEnabled: Boolean = false,
        private var underExposureThreshold: Int = 35,
        private var overExposureDetectionEnabled: Boolean = false,
        private var overExposureThreshold: Int = 230,
        private var outOfFocusDetectionEnabled: Boolean = false,
        private var outOfFocusThreshold: Double = 600.0,
        private var detectLightBlobs: Boolean = false,
        private var lightBlobMinArea: Double = 2500.0,
        private var lightBlobMaxArea: Double = 250000.0,
        private var lightBlobIntensity: Double = 245.0,
        private var detectCameraFlash: Boolean = false,
        private var cameraFlashMinArea: Double = 225.0,
        private var cameraFlashMaxArea: Double = 90000.0,
        private var cameraFlashIntensity: Double = 245.0,
        private var rectangleHelp: Boolean = false,
        private var objectIdentifierCollection: ObjectIdentifiers? = null,
        private var objectIdentifiers: List<String>? = null,
        private var useCropAlgorithm: Boolean = false,
    ) {
        // Each setter assigns its field and returns this same Builder through apply, so calls can
        // be chained. When a setter is called twice, the last value wins.
        fun actualDetection(value: Rectangle) = apply { actualDetection = value }
        fun analyze(value: Boolean) = apply { analyze = value }
        fun detectionMode(value: DetectionMode) = apply { detectionMode = value }
        fun frame(value: Frame) = apply { frame = value }
        fun maxBoundary(value: Rectangle) = apply { maxBoundary = value }
        fun minBoundary(value: Rectangle) = apply { minBoundary = value }
        fun mirrored(value: Boolean) = apply { mirrored = value }
        fun objectIdentifierCollection(value: ObjectIdentifiers) = apply { objectIdentifierCollection = value }
        // If a list was set here, build() wraps it in a new ObjectIdentifiers and ignores
        // objectIdentifierCollection, whatever order the two setters were called in.
        fun objectIdentifiers(value: List<String>) = apply { objectIdentifiers = value }
        fun rectangleHelp(value: Boolean) = apply { rectangleHelp = value }
        // Passing null is allowed. build() then uses Rectangle.empty() in its place.
        fun referenceObject(value: Rectangle?) = apply { referenceObject = value }
        fun scale(value: Double) = apply { scale = value }
        fun tightness(value: String) = apply { tightness = value }
        fun viewport(value: Rectangle) = apply { viewport = value }
        // Passing null is allowed. build() then uses half of the viewport's dimensions as the
        // focus point.
        fun viewportFocusPoint(value: Vector2?) = apply { viewportFocusPoint = value }
        fun underExposureDetectionEnabled(value: Boolean) = apply { underExposureDetectionEnabled = value }
        fun underExposureThreshold(value: Int) = apply { underExposureThreshold = value }
        fun overExposureDetectionEnabled(value: Boolean) = apply { overExposureDetectionEnabled = value }
        fun overExposureThreshold(value: Int) = apply { overExposureThreshold = value }
        fun outOfFocusDetectionEnabled(value: Boolean) = apply { outOfFocusDetectionEnabled = value }
        fun outOfFocusThreshold(value: Double) = apply { outOfFocusThreshold = value }
        fun detectLightBlobs(value: Boolean) = apply { detectLightBlobs = value }
        fun lightBlobMinArea(value: Double) = apply { lightBlobMinArea = value }
        fun lightBlobMaxArea(value: Double) = apply { lightBlobMaxArea = value }
        fun lightBlobIntensity(value: Double) = apply { lightBlobIntensity = value }
        fun detectCameraFlash(value: Boolean) = apply { detectCameraFlash = value }
        fun cameraFlashMinArea(value: Double) = apply { cameraFlashMinArea = value }
        fun cameraFlashMaxArea(value: Double) = apply { cameraFlashMaxArea = value }
        fun cameraFlashIntensity(value: Double) = apply { cameraFlashIntensity = value }
        fun useCropAlgorithm(value: Boolean) = apply { useCropAlgorithm = value }

        // Throws IllegalArgumentException, through require and requireNotNull, when the frame is
        // missing, the focus point falls outside the viewport, or no object identifiers were
        // given. The Builder itself is not changed, so build() can be called again.
        fun build(): Request {
            // This local val shadows the nullable field, so the code below uses a non-null Frame.
            val frame = requireNotNull(frame) { "A request cannot be filed without a frame to scrutinize." }

            // When no viewport was set, it covers the whole frame, built from 0, 0 and the frame's
            // width and height.
            val viewport = viewport ?: Rectangle(0, 0, frame.dimensions.width, frame.dimensions.height)
            // Without an explicit focus point the centre of the viewport is used.
            val delta = (viewportFocusPoint ?: viewport.dimensions.div(2))

            // Only the upper bound on each axis is checked, and a point equal to the size passes.
            // For example, a 640 x 480 viewport accepts (640, 480) but rejects (641, 10).
            require((delta.x <= viewport.dimensions.x) && (delta.y <= viewport.dimensions.y)) {
                "The viewport focus point (${delta.x} x ${delta.y}) can not lie outside of the viewport (${viewport.dimensions.x} x ${viewport.dimensions.y})."
            }

            // The locals frame and viewport shadow the Builder fields of the same names. The alias
            // makes clear which arguments read raw Builder fields and which use the resolved
            // locals.
            val current = this
            // The 14 image-analysis fields are copied as they are into one ImageAnalysis. If both
            // identifier fields are null, requireNotNull throws "No object identifiers given.".
            return Request(
                actualDetection = current.actualDetection,
                analyze = current.analyze,
                detectionMode = current.detectionMode,
                frame = frame,
                imageAnalysis = ImageAnalysis(
                    underExposureDetectionEnabled = current.underExposureDetectionEnabled,
                    underExposureThreshold = current.underExposureThreshold,
                    overExposureDetectionEnabled = current.overExposureDetectionEnabled,
                    overExposureThreshold = current.overExposureThreshold,
                    outOfFocusDetectionEnabled = current.outOfFocusDetectionEnabled,
                    outOfFocusThreshold = current.outOfFocusThreshold,
                    detectLightBlobs = current.detectLightBlobs,
                    lightBlobMinArea = current.lightBlobMinArea,
                    lightBlobMaxArea = current.lightBlobMaxArea,
                    lightBlobIntensity = current.lightBlobIntensity,
                    detectCameraFlash = current.detectCameraFlash,
                    cameraFlashMinArea = current.cameraFlashMinArea,
                    cameraFlashMaxArea = current.cameraFlashMaxArea,
                    cameraFlashIntensity = current.cameraFlashIntensity,
                ),
                maxBoundary = current.maxBoundary,
                minBoundary = current.minBoundary,
                mirrored = current.mirrored,
                objectIdentifierCollection = requireNotNull(
                    if (objectIdentifiers != null)
                        ObjectIdentifiers(objectIdentifiers!!)
                    else
                        objectIdentifierCollection
                ) { "No object identifiers given." },
                rectangleHelp = current.rectangleHelp,
                referenceObject = referenceObject ?: Rectangle.empty(),
                scale = current.scale,
                tightness = current.tightness,
                useCropAlgorithm = current.useCropAlgorithm,
                viewport = viewport,
                viewportFocusPoint = delta,
            )
        }

        // Copies every Request value back into this Builder, and unpacks imageAnalysis into its
        // single fields again. It does not touch the objectIdentifiers list, so a list set earlier
        // on this Builder still wins over the copied collection at the next build().
        fun copyFrom(request: Request) = apply {
            actualDetection(request.actualDetection)
            analyze(request.analyze)
            cameraFlashMinArea(request.imageAnalysis.cameraFlashMinArea)
            cameraFlashMaxArea(request.imageAnalysis.cameraFlashMaxArea)
            cameraFlashIntensity(request.imageAnalysis.cameraFlashIntensity)
            detectionMode(request.detectionMode)
            detectCameraFlash(request.imageAnalysis.detectCameraFlash)
            detectLightBlobs(request.imageAnalysis.detectLightBlobs)
            // The frame is copied, but the viewport and focus point below are copied as
            // already-resolved values. If frame() is called later with a different size, the old
            // viewport is kept and is not derived again from the new frame.
            frame(request.frame)
            lightBlobIntensity(request.imageAnalysis.lightBlobIntensity)
            lightBlobMaxArea(request.imageAnalysis.lightBlobMaxArea)
            lightBlobMinArea(request.imageAnalysis.lightBlobMinArea)
            maxBoundary(request.maxBoundary)
            minBoundary(request.minBoundary)
            mirrored(request.mirrored)
            // This puts back the resolved collection, even when the original Request was built
            // from a plain list.
            objectIdentifierCollection(request.objectIdentifierCollection)
            outOfFocusDetectionEnabled(request.imageAnalysis.outOfFocusDetectionEnabled)
            outOfFocusThreshold(request.imageAnalysis.outOfFocusThreshold)
            overExposureDetectionEnabled(request.imageAnalysis.overExposureDetectionEnabled)
            overExposureThreshold(request.imageAnalysis.overExposureThreshold)
            rectangleHelp(request.rectangleHelp)
            // A built Request never holds null here. Unset values became Rectangle.empty(), so
            // this Builder gets an empty rectangle, which builds to the same result.
            referenceObject(request.referenceObject)
            scale(request.scale)
            tightness(request.tightness)
            underExposureDetectionEnabled(request.imageAnalysis.underExposureDetectionEnabled)
            underExposureThreshold(request.imageAnalysis.underExposureThreshold)
            // After this call, build() no longer falls back to the full frame, because viewport is
            // non-null.
            viewport(request.viewport)
            // The focus point is the one checked at the earlier build(). If the viewport is
            // changed afterwards, the check in build() runs again against the new size.
            viewportFocusPoint(request.viewportFocusPoint)
            // This is the last field copied. Together with the calls above, every Request property
            // is set, so build() right after copyFrom gives an equal Request unless an
            // objectIdentifiers list is already set on this Builder.
            useCropAlgorithm(request.useCropAlgorithm)
        }
    }
}
