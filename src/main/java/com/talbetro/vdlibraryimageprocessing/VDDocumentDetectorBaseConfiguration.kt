/*
 * Holds the tuning parameters for a document detector, with defaults, on top of a base detector
 * configuration, and rejects some invalid values when an instance is built.
 */
package com.talbetro.vdlibraryimageprocessing

import android.graphics.Bitmap
import detection.BaseDetectorConfiguration as b_2

/**
 * The checks run only at construction, so values assigned later through the var properties or set
 * by copy() are checked again only when copy() builds its new instance.
 */
data class VDDocumentDetectorBaseConfiguration
(
    var documentId: String? = null,
    var templateImage: Bitmap? = null,
    var cascadePath: String? = null,
    var scale: Double = 1.050000,
    var divisorHeight: Double = 3.500000,
    var divisorWidth: Double = 3.500000,
    var neighbours: Int = 4,
    var minScore: Double = 0.430000,
    var pyramidRange: Int = 12,
    var pyramidFactor: Double = 0.950000,
    var isGray: Boolean = false,
    var roiFactor: Double = 0.150000,
    var minimumFactor: Double = 2.000000,
    var thresholdArea: Int = 35,
    var previousMargin: Int = 2,
    var xTransformationFactor: Double = 0.000000,
    var yTransformationFactor: Double = 0.000000,
    var widthTransformationFactor: Double = 1.000000,
    var heightTransformationFactor: Double = 1.000000,
    var heightTemplateTransformationFactor: Double = 1.000000,
    var xTemplateTransformationFactor: Double = 0.000000,
    var yTemplateTransformationFactor: Double = 0.000000,
    var widthTemplateTransformationFactor: Double = 1.000000,
    var rectangles: Boolean = true
) : b_2() {
    // Derived on every read as the inverse of rectangles, so with the default rectangles = true it
    // is false.
    val isIntelligent: Boolean
        get() = !this.rectangles

    init {
        // Each check is strict and throws IllegalArgumentException, so scale 1.0, neighbours 0 or
        // minScore 0.0 are rejected.
        require(this.scale > 1) { "The scale must not be lower than: 1.0" }
        require(this.divisorHeight > 1) { "The divisor must not be lower than: + 1" }
        require(this.divisorWidth > 1) { "The divisor must not be lower than: + 1" }
        require(this.neighbours > 0) { "The number of neighbours must not be lower than: 0" }
        require(this.minScore > 0) { "The minimum score must not be lower than: 0" }
    }
}
