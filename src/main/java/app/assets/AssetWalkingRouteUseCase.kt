/*
 * Contract for streaming walking routes from the device to an asset.
 */
package app.assets

import app.route.Route
import com.cydaza.movo.domain.asset.Asset
import io.reactivex.Observable

interface AssetWalkingRouteUseCase {

    fun getWalkingRoute(asset: Asset): Observable<Route>
}
