package app.detection

import android.graphics.Bitmap

/**
 * Settings and parameters for object detection.
 *
 * @property documentId          Document identifier associated to this object detector configuration.
 * @property template            Bitmap image to use as template. Can be `null` if detection is not performed in such manner.
 * @property cascadeFile         Loaded XML file for detection with Cascade Classifier. Can be `null` if detection is not performed in such manner.
 * @property cascadePath         Path to XML file for detection with Cascade Classifiers. Can be `null` if detection is not performed in such manner.
 * @property pyramidRange        Range for pyramid scaling.
 * @property pyramidFactor       Factor for pyramid scaling.
 * @property isGray              Set `true` if template is a gray bitmap image, `false` otherwise.
 * @property roiFactor           Set the Region of Interest.
 * @property minimumFactor       Set the minimum image template ratio to apply.
 * @property thresholdArea       Threshold to apply to the score.
 * @property previousMargin      Margin to apply to previous frame detected location.
 * @property rectangles          Set `true` if detection can be performed with rectangles, `false` otherwise.
 * @property scale               Parameter for multi-scale cascade classifier detection.
 * @property minDivisorHeight    Parameter for multi-scale cascade classifier detection.
 * @property minDivisorWidth     Parameter for multi-scale cascade classifier detection.
 * @property maxDivisorHeight    Parameter for multi-scale cascade classifier detection.
 * @property maxDivisorWidth     Parameter for multi-scale cascade classifier detection.
 * @property neighbours          Parameter for multi-scale cascade classifier detection.
 * @property minScore            Lowest accepted score value.
 * @property xTransformationFactor Amount of previous image X transformation to use for the next document image transformation.
 * @property yTransformationFactor Amount of previous image Y transformation to use for the next document image transformation.
 * @property widthTransformationFactor Amount of previous image width transformation to use for the next document image transformation.
 * @property heightTransformationFactor Amount of previous image height transformation to use for the next document image transformation.
 * @property xTemplateTransformationFactor Amount of X template transformation to use for the next document image transformation.
 * @property yTemplateTransformationFactor Amount of Y template transformation to use for the next document image transformation.
 * @property widthTemplateTransformationFactor Amount of template width transformation to use for the next document image transformation.
 * @property heightTemplateTransformationFactor Amount of template height transformation to use for the next document image transformation.
 */
data class DetectorConfig(
    val documentId: String? = null,
    val template: Bitmap? = null,
    val cascadeFile: String? = null,
    val cascadePath: String? = null,
    val pyramidRange: Int = 12,
    val pyramidFactor: Double = 0.95,
    val isGray: Boolean = false,
    val roiFactor: Double = 0.15,
    val minimumFactor: Double = 2.0,
    val thresholdArea: Int = 35,
    val previousMargin: Int = 2,
    val rectangles: Boolean = true,
    val scale: Double = 1.05, // must be >= 1.0
    val minDivisorHeight: Double = 3.5, // must be >= 1.0
    val minDivisorWidth: Double = 3.5, // must be >= 1.0
    val maxDivisorHeight: Double = 1.0, // must be >= 1.0
    val maxDivisorWidth: Double = 1.0, // must be >= 1.0
    val neighbours: Int = 4, // must be >= 0
    val minScore: Double = 0.43,
    val xTransformationFactor: Double = 0.0, // must be >= 0.0
    val yTransformationFactor: Double = 0.0, // must be >= 0.0
    val widthTransformationFactor: Double = 1.0, // must be >= 1.0
    val heightTransformationFactor: Double = 1.0, // must be >= 1.0
    val xTemplateTransformationFactor: Double = 0.0, // must be >= 0.0
    val yTemplateTransformationFactor: Double = 0.0, // must be >= 0.0
    val widthTemplateTransformationFactor: Double = 1.0, // must be >= 1.0
    val heightTemplateTransformationFactor: Double = 1.0, // must be >= 1.0
) {
    /**
     * `true` if detection can be performed with Cascade Classifiers, `false` otherwise.
     */
    val hasCascadePath = this.cascadePath != null
    /**
     * Holds the same value as rectangles; it is read once at construction.
     */
    val rectanglesFlag = this.rectangles

    /**
     * `true` if detection can be performed with template matching, `false` otherwise.
     */
    val hasTemplate = this.template != null
    /**
     * Used by ConfigurationMap, whose counts treat a configuration with isNotRectangles true as
     * valid.
     */
    val isRectangles get() = rectangles
    val isNotRectangles get() = !isRectangles

    /**
     * Any out-of-range value throws IllegalArgumentException at construction, including values
     * read from the database. The defaults of 1.0 for the max divisors and transformation sizes
     * sit exactly on the lower bound. pyramidRange, pyramidFactor, roiFactor, minimumFactor,
     * thresholdArea and previousMargin are not checked.
     */
    init {
        require(scale >= 1.0) { "The scale must not be lower than: 1.0" }
        require(minDivisorHeight >= 1.0) { "The divisor must not be lower than: + 1.0" }
        require(minDivisorWidth >= 1.0) { "The divisor must not be lower than: + 1.0" }
        require(maxDivisorHeight >= 1.0) { "The divisor must not be lower than: + 1.0" }
        require(maxDivisorWidth >= 1.0) { "The divisor must not be lower than: + 1.0" }
        require(neighbours >= 0) { "The number of neighbours must not be lower than: 0" }
        require(minScore >= 0.0) { "The minimum score must not be lower than: 0" }
        require(xTransformationFactor >= 0.0) { "X transformation factor must not be lower than 0.0" }
        require(yTransformationFactor >= 0.0) { "Y transformation factor must not be lower than 0.0" }
        require(widthTransformationFactor >= 1.0) { "Width transformation factor must not be lower than 1.0" }
        require(heightTransformationFactor >= 1.0) { "Height transformation factor must not be lower than 1.0" }
        require(xTemplateTransformationFactor >= 0.0) { "X transformation factor must not be lower than 0.0" }
        require(yTemplateTransformationFactor >= 0.0) { "Y transformation factor must not be lower than 0.0" }
        require(widthTemplateTransformationFactor >= 1.0) { "Width transformation factor must not be lower than 1.0" }
        require(heightTemplateTransformationFactor >= 1.0) { "Height transformation factor must not be lower than 1.0" }
    }

    /**
     * Order is fixed as XML, then TEMPLATE, then RECTANGLE; NONE and PASSPORT are never returned.
     * RECTANGLE depends only on the argument, not on the rectangles property. With no cascade
     * path, no template and a false argument, the list is empty.
     */
    fun getDetectionModes(rectangleDetectionCapable: Boolean): List<DetectionMode> =
        mutableListOf<DetectionMode>().apply {
            // Keyed on cascadePath rather than cascadeFile, so a path with no loaded content still
            // yields XML.
            if (hasCascadePath) {
                add(DetectionMode.XML)
            }

            if (hasTemplate) {
                add(DetectionMode.TEMPLATE)
            }

            if (rectangleDetectionCapable) {
                add(DetectionMode.RECTANGLE)
            }
        }

    /**
     * template prints through Bitmap.toString, not pixel data, but cascadeFile prints its whole
     * content, so the result can be long.
     */
    override fun toString(): String =
        "${DetectorConfig::class.simpleName}[documentId=$documentId, template=$template, cascadeFile=$cascadeFile" +
            ", cascadePath=$cascadePath, pyramidRange=$pyramidRange, pyramidFactor=$pyramidFactor, isGray=$isGray" +
            ", roiFactor=$roiFactor, minimumFactor=$minimumFactor, thresholdArea=$thresholdArea" +
            ", previousMargin=$previousMargin, rectangles=$rectangles, scale=$scale" +
            ", minDivisorHeight=$minDivisorHeight, minDivisorWidth=$minDivisorWidth" +
            ", maxDivisorHeight=$maxDivisorHeight, maxDivisorWidth=$maxDivisorWidth, neighbours=$neighbours" +
            ", minScore=$minScore, xTransformationFactor=$xTransformationFactor" +
            ", yTransformationFactor=$yTransformationFactor, widthTransformationFactor=$widthTransformationFactor" +
            ", heightTransformationFactor=$heightTransformationFactor" +
            ", xTemplateTransformationFactor=$xTemplateTransformationFactor" +
            ", yTemplateTransformationFactor=$yTemplateTransformationFactor" +
            ", widthTemplateTransformationFactor=$widthTemplateTransformationFactor" +
            ", heightTemplateTransformationFactor=$heightTemplateTransformationFactor]"

    /**
     * Empty companion, so extension functions can be declared on DetectorConfig.Companion.
     */
    companion object
}
