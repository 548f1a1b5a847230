package com.zenratro.obj

import androidx.annotation.Keep

/**
 * Obtain a crop of the object in one request
 *
 */
@Keep
interface ObjectCropProvider {

    /**
     * Request using the provided data.
     *
     * @param request to process.
     * @return result of the crop.
     */
    fun request(request: CropRequest): CropResult
}
