/*
 * Streams the available assets near a point, optionally narrowed to one vehicle type's raw value.
 */
package app.assets

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

interface AvailableAssetsUseCase {

    fun execute(point: Point, showOnlyAssetsWithType: String = ""): Observable<AvailableAssetsUI>

}
