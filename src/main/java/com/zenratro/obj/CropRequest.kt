package com.zenratro.obj

import androidx.annotation.Keep
import com.zenratro.graphics.Frame
import com.zenratro.math.geometry.Rectangle

/**
 * Class modelling a crop request.
 * @param detectedObject [Rectangle] that has to be maintained when cropping the 'frame'.
 * @param frame The picture to get the crop result from.
 * @param referenceObject [Rectangle] that has to be maintained when cropping based on another detected object ([detectedObject])
 * @param viewport [Rectangle] that has to be maintained when doing the crop
 * in a similar way to the one shown to the user on the display of the device.
 */
@Keep
class CropRequest private constructor(
    val frame: Frame,
    val detectedObject: Rectangle,
    val referenceObject: Rectangle? = null,
    val viewport: Rectangle? = null
) {
    /**
     * Builder for [CropRequest].
     */
    @Keep
    data class Builder(
        var detectedObject: Rectangle? = null,
        var frame: Frame? = null,
        var referenceObject: Rectangle? = null,
        var viewport: Rectangle? = null
    ) {
        fun detectedObject(value: Rectangle) = apply { this.detectedObject = value }
        fun frame(value: Frame) = apply { this.frame = value }
        fun referenceObject(value: Rectangle) = apply { this.referenceObject = value }
        fun viewport(value: Rectangle) = apply { this.viewport = value }
        fun build(): CropRequest {
            val detectedObject = requireNotNull(detectedObject)
            val frame = requireNotNull(frame)
            return CropRequest(frame, detectedObject, referenceObject, viewport)
        }
    }
}
