/*
 * Fetches the assets available around a point, with optional radius and item-count limits.
 */
package app.assets

import com.cydaza.movo.domain.asset.AvailableAssets
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

interface AvailableAssetsApi {

    fun fetchAvailableAssets(point: Point, radius: Int?, maxItems: Int?): Observable<AvailableAssets>

}
