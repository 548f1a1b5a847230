package com.talbetro.vdlibraryimageprocessing

import detection.BaseDetectorConfiguration

/**
 * Configuration of cascade (xml) detection: the cascade file path and the cascade classifier
 * settings DNXmlDetector passes to the native detector, plus how much of the previous detection's
 * transformation carries into the next one.
 */
public data class DNXmlDetectorConfiguration(
    public var cascadePath: String?,
    public var scale: Double,
    public var neighbours: Int,
    public var flags: Int,
    public var minSize: Int,
    public var maxSize: Int,
    public var maxObjects: Int,
    public var xTransformationFactor: Double = 0.0,
    public var yTransformationFactor: Double = 0.0,
    public var widthTransformationFactor: Double = 1.0,
    public var heightTransformationFactor: Double = 1.0,
) : BaseDetectorConfiguration()
