package com.zenratro.detect.spatial.bridge

import app.spatial.AbsoluteGeometricAnalysisBuilder
import app.spatial.GeometricAnalysisBuilder
import androidx.annotation.Keep
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.Request
import com.zenratro.math.geometry.Vector2
import app.detect.bridge.CascadeDetectorLibraries
import app.detect.bridge.NativeSpatialObjectDetector

/**
 * Native Cascade-based spatial object detector bridge class.
 */
internal class CascadeSpatialObjectDetector private constructor(geometricAnalysisBuilder: GeometricAnalysisBuilder,
                                            configuration: Configuration) : NativeSpatialObjectDetector(
    geometricAnalysisBuilder = geometricAnalysisBuilder) {
    // Configuration of the detector. This object is recognized by the native side and is passed by reference to it.
    @Keep
    private var configuration = configuration

    // Static stuff
    companion object {
        /**
         * If a name in libraryNames cannot be found, System.loadLibrary throws
         * UnsatisfiedLinkError during class initialization, so no detector instance can exist
         * without its native code.
         */
        init {
            // Loads the native libraries once, when the class is loaded.
            CascadeDetectorLibraries.getLibraryNames().forEach { libraryName ->
                System.loadLibrary(libraryName)
            }
        }
    }

    external override fun bridgeFinish(reference: Long,
                                       classTypes: Array<String>,
                                       memberNames: Array<String>): Long

    external override fun bridgeInitialize(classTypes: Array<String>,
                                           memberNames: Array<String>): Long

    /**
     * Returns nothing. Detections reach Kotlin through the result argument, which is filled in
     * place.
     */
    external override fun bridgeRequest(classTypes: Array<String>,
                                        memberNames: Array<String>,
                                        reference: Long,
                                        request: Request,
                                        result: IntermediateDetectionResult)

    /**
     * Initialize the detector. Mandatory method in order to load the native detector. <b>It must
     * be called before use the detector.</b>
     *
     * @return True once the detector has been initialized.
     */
    override fun initialize(): Boolean {
        // A non-zero handle means a native object already exists. Initializing again would
        // overwrite nativeHandle and lose the reference to that object.
        check(nativeHandle == 0L) { "This objectDetector has already been initialized." }

        try {
            // Classes used by the native getters and setters
            val implementationClassType = CascadeSpatialObjectDetector::class.toJniClassName()
            // Class names are passed in JNI form so the native side can resolve this class and
            // Configuration. Super types come first, followed by this class and then
            // Configuration.
            val configurationClassType = Configuration::class.toJniClassName()
            val classTypes = mutableListOf<String>().apply {
                addAll(superClassTypes)
                add(implementationClassType)
                add(configurationClassType)
            }
            
            // Members of this class that will be used to initialize the native counterpart
            val memberNames = mutableListOf<String>().apply {
                // The list is flat and order-sensitive. "x" and "y" follow each Vector2 property
                // (maxDimensionFactor, then minDimensionFactor). Renaming or reordering a
                // Configuration property must be mirrored here, because the native side only
                // receives these strings.
                addAll(superMemberNames)
                addAll(arrayOf("configuration",
                					"cascadeFile", "maxDimensionFactor", "x", "y", "minDimensionFactor", "x", "y", "neighbors", "scale",
					"xTransformationFactor", "yTransformationFactor", "widthTransformationFactor", "heightTransformationFactor"))
            }

            // Use bridgeInitialize to get the initialized native object
            nativeHandle = bridgeInitialize(classTypes.toTypedArray(), memberNames.toTypedArray())

            // This method never returns false. Any failure, native or otherwise, surfaces as
            // InitializeDetectorException.
            return true
        } catch (e: Exception) {
            // Here, an exception could occur coming from the native side.
            throw InitializeDetectorException(e)
        }
    }

    // Nested classes
    data class Builder(
        private var geometricAnalysisBuilder: GeometricAnalysisBuilder = AbsoluteGeometricAnalysisBuilder(),
        private var minDimensionFactor: Vector2 = Vector2(5, 5),
        private var maxDimensionFactor: Vector2 = Vector2(1.5, 1.5),
        private var scale: Double = 1.1,
        private var neighbors: Int = 2,
        private var cascadeFile: String? = null,
        private var xTransformationFactor: Double = 0.0,
        private var yTransformationFactor: Double = 0.0,
        private var widthTransformationFactor: Double = 1.0,
        private var heightTransformationFactor: Double = 1.0) {

        /**
         * Generates the cascade detector.
         */
        fun build(): CascadeSpatialObjectDetector {
            // Only null is rejected here; an empty string passes.
            // DefaultSpatialObjectDetectorFactory checks for empty contents before building.
            require(cascadeFile != null) { "The Cascade File parameter can't be null." }
            // Builder values are copied into a Configuration whose properties are all val. Setter
            // calls made after build() do not affect a detector that was already built.
            val configuration = Configuration(
                minDimensionFactor,
                maxDimensionFactor,
                scale,
                neighbors,
                cascadeFile!!,
                xTransformationFactor,
                yTransformationFactor,
                widthTransformationFactor,
                heightTransformationFactor)

            // The constructor is private, so build() is the only way to get an instance. The
            // result still needs initialize() before use.
            return CascadeSpatialObjectDetector(geometricAnalysisBuilder, configuration)
        }

        /**
         * Sets the cascade file.
         *
         * @param cascadeFile The contents of the cascade file.
         * @return The Builder instance to allow method chaining.
         */
        fun setCascadeFile(cascadeFile: String?): Builder {
            // Null is accepted here so the value can be cleared. build() throws
            // IllegalArgumentException if it is still null.
            this.cascadeFile = cascadeFile
            return this
        }

        /**
         * Sets the geometric analysis builder.
         *
         * @param geometricAnalysisBuilder the geometric analysis builder.
         * @return The Builder instance to allow method chaining.
         */
        fun setGeometricAnalysisBuilder(geometricAnalysisBuilder: GeometricAnalysisBuilder):
            Builder {
            this.geometricAnalysisBuilder = geometricAnalysisBuilder
            return this
        }

        /**
         * Sets the height transformation factor.
         *
         * @param heightTransformationFactor The height transformation factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setHeightTransformationFactor(heightTransformationFactor: Double): Builder {
            this.heightTransformationFactor = heightTransformationFactor
            return this
        }

        /**
         * Sets the maximum dimension factor.
         *
         * @param maxDimensionFactor The maximum dimension factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setMaxDimensionFactor(maxDimensionFactor: Vector2): Builder {
            this.maxDimensionFactor = maxDimensionFactor
            return this
        }

        /**
         * Sets the minimum dimension factor.
         *
         * @param minDimensionFactor The minimum dimension factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setMinDimensionFactor(minDimensionFactor: Vector2): Builder {
            this.minDimensionFactor = minDimensionFactor
            return this
        }

        /**
         * Sets the number of neighbors.
         *
         * @param neighbors The number of neighbors.
         * @return The Builder instance to allow method chaining.
         */
        fun setNeighbors(neighbors: Int): Builder {
            this.neighbors = neighbors
            return this
        }

        /**
         * Sets the scale.
         *
         * @param scale The scale.
         * @return The Builder instance to allow method chaining.
         */
        fun setScale(scale: Double): Builder {
            this.scale = scale
            return this
        }

        /**
         * Sets the width transformation factor.
         *
         * @param widthTransformationFactor The width transformation factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setWidthTransformationFactor(widthTransformationFactor: Double): Builder {
            this.widthTransformationFactor = widthTransformationFactor
            return this
        }

        /**
         * Sets the x transformation factor.
         *
         * @param xTransformationFactor The x transformation factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setXTransformationFactor(xTransformationFactor: Double): Builder {
            this.xTransformationFactor = xTransformationFactor
            return this
        }

        /**
         * Sets the y transformation factor.
         *
         * @param yTransformationFactor The y transformation factor.
         * @return The Builder instance to allow method chaining.
         */
        fun setYTransformationFactor(yTransformationFactor: Double): Builder {
            this.yTransformationFactor = yTransformationFactor
            return this
        }
    }

    @Keep
    data class Configuration(
        val minDimensionFactor: Vector2,
        val maxDimensionFactor: Vector2,
        val scale: Double,
        val neighbors: Int,
        val cascadeFile: String,
        val xTransformationFactor: Double,
        val yTransformationFactor: Double,
        val widthTransformationFactor: Double,
        val heightTransformationFactor: Double)
}
