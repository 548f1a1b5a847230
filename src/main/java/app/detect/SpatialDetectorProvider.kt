/*
 * Contract for creating a spatial object detector from an Android Context.
 */
package app.detect

import android.content.Context
import com.zenratro.detect.spatial.SpatialObjectDetector

interface SpatialDetectorProvider {
    fun createDetector(context: Context): SpatialObjectDetector
}
