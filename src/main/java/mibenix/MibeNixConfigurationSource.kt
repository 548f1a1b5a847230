/*
 * Gives the MibeNix configuration at once as a nullable value, or as an Observable for a point
 * with forceRefresh defaulting to false.
 */
package mibenix

import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable as r_2

interface MibeNixConfigurationSource {
    fun getMibeNixConfiguration(): MibeNixConfiguration?
    fun getMibeNixConfiguration(point: Point, forceRefresh: Boolean = false): r_2<MibeNixConfiguration>
}
