/*
 * Builds spatial object detectors by passing the Android context and the current configuration to
 * a factory that creates a cascade detector. By default the factory is built with a
 * RelativeGeometricAnalysisBuilder, and another factory can be supplied through the constructor.
 */
package app.detect

import android.content.Context
import app.detection.ConfigurationProvider
import app.spatial.RelativeGeometricAnalysisBuilder
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.DefaultSpatialObjectDetectorFactory
import com.zenratro.detect.spatial.bridge.SpatialObjectDetectorFactory

internal class CascadeSpatialDetectorProvider(
    private val objectConfigurationProvider: ConfigurationProvider,
    private val spatialObjectDetectorFactory: SpatialObjectDetectorFactory = DefaultSpatialObjectDetectorFactory(
        RelativeGeometricAnalysisBuilder()
    )
) : SpatialDetectorProvider {

    override fun createDetector(context: Context): SpatialObjectDetector {
        // The configuration is read from the provider on every call, so each new detector uses
        // whatever the provider returns at that moment.
        return spatialObjectDetectorFactory.createCascadeSpatialObjectDetector(
            context,
            objectConfigurationProvider.get()
        )
    }
}
