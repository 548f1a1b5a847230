package com.zenratro.obj

import android.content.Context
import androidx.annotation.Keep
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory
import com.zenratro.graphics.ImageUtils

/**
 * Factory to create instances of DocumentCropProvider
 *
 * @property cropMargin margin percent [0-1] to crop around the document.
 * @property imageUtils Utilities to work with images.
 * @property spatialObjectDetectorFactory Used to create spatial object detectors.
 */
@Keep
class DocumentCropProviderFactory(
    val cropMargin: Double = 0.06,
    val imageUtils: ImageUtils = ImageUtils(),
    val spatialObjectDetectorFactory: SpatialObjectDetectorFactory
) : ObjectCropProviderFactory {

    /**
     * Kotlin default arguments are not visible from Java, so these overloads allow construction
     * without a margin or ImageUtils.
     */
    constructor(imageUtils: ImageUtils, spatialObjectDetectorFactory: SpatialObjectDetectorFactory) :
        this(0.06, imageUtils, spatialObjectDetectorFactory)

    constructor(spatialObjectDetectorFactory: SpatialObjectDetectorFactory) :
        this(ImageUtils(), spatialObjectDetectorFactory)

    override fun create(context: Context): ObjectCropProvider {
        // Each call creates a new detector, and the returned provider owns it.
        val objectDetector = spatialObjectDetectorFactory.createRectangleSpatialObjectDetector(context, null)
        return DocumentCropProvider(imageUtils, objectDetector, cropMargin)
    }
}
