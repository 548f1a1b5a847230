package com.zenratro.detect.spatial

import androidx.annotation.Keep
import com.zenratro.detect.Request

/**
 * A detector for objects found in a spatial context, capable of studying them in a more or less deep way to produce different kinds of information
 */
@Keep
interface SpatialObjectDetector {

    /**
     * Releases any resources acquired by the detection engine
     *
     * @return Boolean Whether the resources were properly released or not
     * @see initialize
     * @see request
     */
    fun finish(): Boolean

    /**
     * Initializes any resources required by the detection engine
     *
     * @return Boolean Whether the resources were properly initialized or not
     * @see finish
     * @see request
     */
    fun initialize(): Boolean

    /**
     * Carries an object detection operation over the given [request]
     *
     * @param request A request with the required detection information
     * @return SpatialDetectionResult A result of this request study
     * @see finish
     * @see initialize
     */
    fun request(request: Request): SpatialDetectionResult
}
