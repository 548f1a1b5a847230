/*
 * Wraps a native template detector. The companion object loads the native libraries. Builder
 * collects tuning values and a template Frame, and build() validates them through Configuration
 * before creating the detector. initialize() must run once before native work: it sends the native
 * side the class names and member names it reads, including the Configuration fields and the kept
 * template field, and stores the returned Long in nativeHandle. Renaming any of these fields
 * requires the same change in the member-name list.
 */
package com.zenratro.detect.spatial.bridge

import androidx.annotation.Keep
import app.detect.bridge.NativeSpatialObjectDetector
import app.detect.bridge.TemplateDetectorLibraries
import app.spatial.AbsoluteGeometricAnalysisBuilder
import app.spatial.GeometricAnalysisBuilder
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.Request
import com.zenratro.graphics.Frame

/**
 * SpatialObjectDetector implementation that detects a specific object represented by a
 * template, using native code.
 *
 * @property geometricAnalysisBuilder Builder that generates the GeometricAnalysis instance.
 * @property configuration Parameters passed to the native detector.
 * @property template Frame of the object to be located.
 */
class TemplateSpatialObjectDetector(
    geometricAnalysisBuilder: GeometricAnalysisBuilder,
    configuration: Configuration,
    template: Frame
) : NativeSpatialObjectDetector(geometricAnalysisBuilder = geometricAnalysisBuilder) {

    /**
     * A companion object is initialised together with its outer class, so the libraries load
     * before any external function of this class can be called.
     */
    companion object {
        init {
            // Libraries load in the order this array gives them, and an empty array loads none.
            val libraries: Array<String> = TemplateDetectorLibraries.getLibraryNames()

            for (library in libraries) {
                // A library that cannot be found raises UnsatisfiedLinkError, which makes class
                // initialisation fail, so the detector class cannot be used at all.
                System.loadLibrary(library)
            }
        }
    }

    /**
     * The returned Long is what initialize() stores in nativeHandle, and its non-zero value marks
     * the detector as initialised.
     */
    override external fun bridgeInitialize(classTypes: Array<String>, memberNames: Array<String>): Long

    override external fun bridgeRequest(
        classTypes: Array<String>, memberNames: Array<String>,
        reference: Long, request: Request,
        result: IntermediateDetectionResult
    )

    override external fun bridgeFinish(
        reference: Long, classTypes: Array<String>,
        memberNames: Array<String>
    ): Long

    // Read by the native code through the member names passed on initialization.
    @Keep
    private var configuration: Configuration = configuration

    @Keep
    private var template: Frame = template

    /**
     * Always returns true on success, and every failure surfaces as an exception instead of false.
     */
    override fun initialize(): Boolean {
        // A second call finds a non-zero handle and throws. This throw sits outside the try, so it
        // reaches the caller as IllegalStateException and is not wrapped.
        if (nativeHandle != 0L) {
            throw IllegalStateException("This objectDetector has already been initialized.")
        }

        // Only Exception subclasses are caught and wrapped, so an Error such as
        // UnsatisfiedLinkError from the native call passes through unwrapped.
        try {
            // className here is an extension value on the class reference, and its result is sent
            // to native code as given.
            val className = TemplateSpatialObjectDetector::class.className
            val configurationName = Configuration::class.className

            // The inherited entries come first, then this class, then Configuration. For example,
            // if the inherited array holds 3 names, this class lands at index 3 and Configuration
            // at index 4.
            val classTypes = ArrayList<String>()
            classTypes.addAll(this.classTypes)
            classTypes.add(className)
            classTypes.add(configurationName)

            val memberNames = ArrayList<String>()
            memberNames.addAll(this.memberNames)
            // The appended order is exactly what bridgeInitialize receives: the "configuration"
            // field, its numeric fields, "template", then the names that follow it. Adding or
            // reordering a field means editing this list to match.
            memberNames.addAll(
                arrayOf(
                    "configuration", "minimumFactor", "roiFactor", "pyramidFactor", "pyramidRange",
                    "previousMargin", "thresholdArea", "thresholdMaximumValue",
                    "xTransformationFactor", "yTransformationFactor", "widthTransformationFactor",
                    "heightTransformationFactor", "template",
                    "encoding", "code", "data", "dimensions", "width", "height", "orientation"
                )
            )

            // The handle is stored only after the native call returns, so a failing call leaves
            // nativeHandle unchanged and a later initialize() can try again.
            nativeHandle = bridgeInitialize(classTypes.toTypedArray(), memberNames.toTypedArray())
            return true
        } catch (e: Exception) {
            throw InitializeDetectorException(e)
        }
    }

    /**
     * Configuration passed to the native template detection.
     *
     * @property isGray Flag that indicates whether the images are processed in grayscale.
     * It is set to true by default.
     * @property minimumFactor Must be greater than 0. Default value: 2.
     * @property pyramidFactor Must be greater than 0. Default value: 0.95.
     * @property roiFactor Must be greater than 0. Default value: 0.15.
     * @property thresholdMaximumValue Threshold maximum value of neighbours.
     * Must be greater than 0. Default value: 1.0.
     * @property previousMargin Minimum: 1. Default value: 2.
     * @property pyramidRange Range of pyramid levels. Minimum: 2. Default value: 12.
     * @property thresholdArea Area threshold value. Minimum: 1. Default value: 35.
     * @property xTransformationFactor Default value: 0.
     * @property yTransformationFactor Default value: 0.
     * @property widthTransformationFactor Default value: 1.
     * @property heightTransformationFactor Default value: 1.
     */
    @Keep
    data class Configuration(
        var isGray: Boolean = true,
        var minimumFactor: Double = 2.0,
        var pyramidFactor: Double = 0.95,
        var roiFactor: Double = 0.15,
        var thresholdMaximumValue: Double = 1.0,
        var previousMargin: Int = 2,
        var pyramidRange: Int = 12,
        var thresholdArea: Int = 35,
        var xTransformationFactor: Double = 0.0,
        var yTransformationFactor: Double = 0.0,
        var widthTransformationFactor: Double = 1.0,
        var heightTransformationFactor: Double = 1.0
    ) {
        /**
         * These checks run only when an instance is constructed; later assignments to the var
         * properties are not checked. The double factors must be strictly positive. previousMargin
         * and thresholdArea must be at least 1, and pyramidRange at least 2. The transformation
         * factors are not checked. For example, pyramidRange = 1 fails its require and throws
         * IllegalArgumentException.
         */
        init {
            require(minimumFactor > 0) {
                "The minimum factor must not be lower than: 0"
            }
            require(pyramidFactor > 0) {
                "The pyramid factor must not be lower than: + 0"
            }
            require(roiFactor > 0) {
                "The roi factor must not be lower than: + 0"
            }
            require(thresholdMaximumValue > 0) {
                "The threshold maximum value of neighbours must not be lower than: 0"
            }
            require(previousMargin > 0) {
                "The previous margin score must not be lower than: 0"
            }
            require(pyramidRange > 1) {
                "The pyramid range score must not be lower than: 1"
            }
            require(thresholdArea > 0) {
                "The threshold area score must not be lower than: 0"
            }
        }
    }

    /**
     * The defaults mirror Configuration's defaults, and template starts as null, so a template
     * must be set before build().
     */
    class Builder(
        private var geometricAnalysisBuilder: GeometricAnalysisBuilder = AbsoluteGeometricAnalysisBuilder(),
        private var grayscale: Boolean = true,
        private var minimumFactor: Double = 2.0,
        private var pyramidFactor: Double = 0.95,
        private var roiFactor: Double = 0.15,
        private var thresholdMaximumValue: Double = 1.0,
        private var previousMargin: Int = 2,
        private var pyramidRange: Int = 12,
        private var thresholdArea: Int = 35,
        private var xTransformationFactor: Double = 0.0,
        private var yTransformationFactor: Double = 0.0,
        private var widthTransformationFactor: Double = 1.0,
        private var heightTransformationFactor: Double = 1.0,
        private var template: Frame? = null
    ) {

        /**
         * Sets the instance responsible of resolving the geometric analysis.
         *
         * @param geometricAnalysisBuilder Geometric analysis builder.
         */
        fun setGeometricAnalysisBuilder(geometricAnalysisBuilder: GeometricAnalysisBuilder): Builder {
            // Setters return the same Builder so calls can be chained.
            this.geometricAnalysisBuilder = geometricAnalysisBuilder
            return this
        }

        /**
         * Sets whether the images are processed in grayscale.
         *
         * @param grayscale Grayscale flag.
         */
        fun setGrayscale(grayscale: Boolean): Builder {
            this.grayscale = grayscale
            return this
        }

        /**
         * Values are not validated when set. An out-of-range value, such as 0.0 here, fails only
         * in build() when Configuration checks it.
         */
        fun setMinimumFactor(minimumFactor: Double): Builder {
            this.minimumFactor = minimumFactor
            return this
        }

        fun setPyramidFactor(pyramidFactor: Double): Builder {
            this.pyramidFactor = pyramidFactor
            return this
        }

        fun setRoiFactor(roiFactor: Double): Builder {
            this.roiFactor = roiFactor
            return this
        }

        fun setThresholdMaximumValue(thresholdMaximumValue: Double): Builder {
            this.thresholdMaximumValue = thresholdMaximumValue
            return this
        }

        fun setPreviousMargin(previousMargin: Int): Builder {
            this.previousMargin = previousMargin
            return this
        }

        fun setPyramidRange(pyramidRange: Int): Builder {
            this.pyramidRange = pyramidRange
            return this
        }

        fun setThresholdArea(thresholdArea: Int): Builder {
            this.thresholdArea = thresholdArea
            return this
        }

        fun setXTransformationFactor(xTransformationFactor: Double): Builder {
            this.xTransformationFactor = xTransformationFactor
            return this
        }

        fun setYTransformationFactor(yTransformationFactor: Double): Builder {
            this.yTransformationFactor = yTransformationFactor
            return this
        }

        fun setWidthTransformationFactor(widthTransformationFactor: Double): Builder {
            this.widthTransformationFactor = widthTransformationFactor
            return this
        }

        fun setHeightTransformationFactor(heightTransformationFactor: Double): Builder {
            this.heightTransformationFactor = heightTransformationFactor
            return this
        }

        /**
         * Sets the template frame that will be used to locate the object.
         *
         * @param template Template frame.
         */
        fun setTemplate(template: Frame): Builder {
            // Only the reference is stored, so the built detector shares this Frame with the
            // caller.
            this.template = template
            return this
        }

        /**
         * Generates a TemplateSpatialObjectDetector instance with the provided values in the
         * builder, or the default ones.
         *
         * @return A new TemplateSpatialObjectDetector instance.
         */
        fun build(): TemplateSpatialObjectDetector {
            // Building without a template fails here, before any Configuration is created.
            val template = this.template ?: throw IllegalArgumentException(
                    "The Template parameter can't be null."
            )

            // The arguments are positional and must follow Configuration's constructor order, with
            // grayscale filling isGray. Swapping two Double arguments would still compile but
            // would silently exchange their values.
            val configuration = Configuration(grayscale, minimumFactor, pyramidFactor,
                    roiFactor, thresholdMaximumValue, previousMargin, pyramidRange, thresholdArea,
                    xTransformationFactor, yTransformationFactor, widthTransformationFactor,
                    heightTransformationFactor)

            // Each call creates a new detector that still needs initialize() before use.
            return TemplateSpatialObjectDetector(geometricAnalysisBuilder, configuration, template)
        }

        /**
         * Two builders are equal only if every field matches, the template included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            // The geometric analysis builder is compared with its own equals.
            if (geometricAnalysisBuilder != other.geometricAnalysisBuilder) return false
            if (grayscale != other.grayscale) return false
            // The Doubles are compared with compareTo so that NaN equals NaN and 0.0 differs from
            // -0.0. This matches Double.hashCode, so equal builders also hash equally.
            if (minimumFactor.compareTo(other.minimumFactor) != 0) return false
            if (pyramidFactor.compareTo(other.pyramidFactor) != 0) return false
            if (roiFactor.compareTo(other.roiFactor) != 0) return false
            if (thresholdMaximumValue.compareTo(other.thresholdMaximumValue) != 0) return false
            if (previousMargin != other.previousMargin) return false
            if (pyramidRange != other.pyramidRange) return false
            if (thresholdArea != other.thresholdArea) return false
            if (xTransformationFactor.compareTo(other.xTransformationFactor) != 0) return false
            if (yTransformationFactor.compareTo(other.yTransformationFactor) != 0) return false
            if (widthTransformationFactor.compareTo(other.widthTransformationFactor) != 0) return false
            if (heightTransformationFactor.compareTo(other.heightTransformationFactor) != 0) return false
            // The template is compared with Frame's equals, and two null templates count as equal.
            if (template != other.template) return false

            return true
        }

        /**
         * Folds each field with a factor of 31, in the same field order equals uses.
         */
        override fun hashCode(): Int {
            var result = geometricAnalysisBuilder.hashCode()
            result = 31 * result + grayscale.hashCode()
            result = 31 * result + minimumFactor.hashCode()
            result = 31 * result + pyramidFactor.hashCode()
            result = 31 * result + roiFactor.hashCode()
            result = 31 * result + thresholdMaximumValue.hashCode()
            result = 31 * result + previousMargin.hashCode()
            result = 31 * result + pyramidRange.hashCode()
            result = 31 * result + thresholdArea.hashCode()
            result = 31 * result + xTransformationFactor.hashCode()
            result = 31 * result + yTransformationFactor.hashCode()
            result = 31 * result + widthTransformationFactor.hashCode()
            result = 31 * result + heightTransformationFactor.hashCode()
            // A null template contributes 0, so two builders without a template still hash alike.
            result = 31 * result + (template?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The template is printed through its own toString, or as "null" if it has not been
            // set.
            return "Builder(geometricAnalysisBuilder=$geometricAnalysisBuilder, grayscale=$grayscale, " +
                    "minimumFactor=$minimumFactor, pyramidFactor=$pyramidFactor, roiFactor=$roiFactor, " +
                    "thresholdMaximumValue=$thresholdMaximumValue, previousMargin=$previousMargin, " +
                    "pyramidRange=$pyramidRange, thresholdArea=$thresholdArea, " +
                    "xTransformationFactor=$xTransformationFactor, yTransformationFactor=$yTransformationFactor, " +
                    "widthTransformationFactor=$widthTransformationFactor, " +
                    "heightTransformationFactor=$heightTransformationFactor, template=$template)"
        }
    }
}
