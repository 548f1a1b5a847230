/*
 * Delegates to AvailableAssetsApi and defaults radius and maxItems to null, so callers can pass
 * just a point.
 */
package app.assets

import com.cydaza.movo.domain.asset.AvailableAssets
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

class AvailableAssetsResource(private val api: AvailableAssetsApi) {

    fun fetchAvailableAssets(point: Point,
                             radius: Int? = null,
                             maxItems: Int? = null): Observable<AvailableAssets> = api.fetchAvailableAssets(point, radius, maxItems)
}
