/*
 * Implements AvailableAssetsApi by calling the assets API definition with the point's latitude and
 * longitude, plus the optional radius and item cap. Each emitted response is then mapped to
 * AvailableAssets.
 */
package api.assets

import app.assets.AvailableAssetsApi
import com.cydaza.movo.data.asset.GetAssetsApiDefinition
import com.cydaza.movo.domain.asset.AvailableAssets
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable as r_2

internal class SurroundingAssetsApiRepository(private val definition: GetAssetsApiDefinition) :
    AvailableAssetsApi {

    override fun fetchAvailableAssets(
        point: Point,
        radius: Int?,
        maxItems: Int?
    ): r_2<AvailableAssets> {
        return definition.getSurroundingAssets(
            point.latitude,
            point.longitude,
            radius,
            maxItems
        ).map { it.toAvailableAssets() }
    }
}
