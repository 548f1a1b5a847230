/*
 * Single remote call returning the MibeNix configuration for a point as an Observable.
 */
package mibenix

import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable as r_2

interface MibeNixApi {
    fun fetchConfiguration(point: Point): r_2<MibeNixConfiguration>
}
