package com.zenratro.obj

import androidx.annotation.Keep
import com.zenratro.graphics.Frame
import com.zenratro.math.geometry.Rectangle

/**
 * Class modelling a crop result.
 * @param request The [CropRequest] originating this result.
 * @param crop The cropped [Frame] extracted from the original request picture.
 *             The original format of the picture is maintained.
 * @param cropArea The [Rectangle] used when doing the crop.
 */
@Keep
class CropResult private constructor(
    val request: CropRequest,
    val crop: Frame? = null,
    val cropArea: Rectangle
) {
    /**
     * Builder for [CropResult].
     */
    @Keep
    data class Builder(
        var request: CropRequest? = null,
        var crop: Frame? = null,
        var cropArea: Rectangle? = null
    ) {
        fun request(value: CropRequest) = apply { this.request = value }
        fun crop(value: Frame) = apply { this.crop = value }
        fun cropArea(value: Rectangle) = apply { this.cropArea = value }
        fun build(): CropResult {
            val cropArea = requireNotNull(cropArea)
            val request = requireNotNull(request)
            return CropResult(request, crop, cropArea)
        }
    }
}
