package com.talbetro.vdlibraryimageprocessing

import detection.BaseDetectorConfiguration

/**
 * Configuration of template detection.
 *
 *  @property isGray Defaults to true.
 *
 *  @property minimumFactor Must be greater than 0. Defaults to 2.0.
 *
 *  @property pyramidFactor Must be greater than 0. Defaults to 0.95.
 *
 *  @property roiFactor Must be greater than 0. Defaults to 0.15.
 *
 *  @property thresholdMaximumValue Must be greater than 0. Defaults to 1.0.
 *
 *  @property previousMargin Must be greater than 0. Defaults to 2.
 *
 *  @property pyramidRange Must be greater than 1. Defaults to 12.
 *
 *  @property thresholdArea Must be greater than 0. Defaults to 35.
 *
 * @throws IllegalArgumentException if a factor or score value doesn't match its requirement
 */
public data class DNTemplateDetectorConfiguration(
    public var isGray: Boolean = true,
    public var minimumFactor: Double = 2.0,
    public var pyramidFactor: Double = 0.95,
    public var roiFactor: Double = 0.15,
    public var thresholdMaximumValue: Double = 1.0,
    public var previousMargin: Int = 2,
    public var pyramidRange: Int = 12,
    public var thresholdArea: Int = 35,
    public var xTransformationFactor: Double = 0.0,
    public var yTransformationFactor: Double = 0.0,
    public var widthTransformationFactor: Double = 1.0,
    public var heightTransformationFactor: Double = 1.0,
) : BaseDetectorConfiguration() {
    /**
     * Runs on every construction, copy() included; a later assignment to a var property is not
     * checked again, so these ranges hold only for constructor values.
     */
    init {
        // Bounds are strict, so 0 itself is rejected; any positive Double passes, and Int values
        // start at 1.
        require(minimumFactor > 0) { "The minimum factor must not be lower than: 0" }
        require(pyramidFactor > 0) { "The pyramid factor must not be lower than: + 0" }
        require(roiFactor > 0) { "The roi factor must not be lower than: + 0" }
        require(thresholdMaximumValue > 0) { "The threshold maximum value of neighbours must not be lower than: 0" }
        require(previousMargin > 0) { "The previous margin score must not be lower than: 0" }
        // Unlike the other Int values, pyramidRange needs at least 2.
        require(pyramidRange > 1) { "The pyramid range score must not be lower than: 1" }
        require(thresholdArea > 0) { "The threshold area score must not be lower than: 0" }
    }
}
