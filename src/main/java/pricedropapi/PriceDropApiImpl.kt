package pricedropapi

import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition
import io.reactivex.Completable
import pricedrop.PriceDropAlertRequest
import pricedrop.PriceDropApi

/**
 * Asks the server to watch the estimate group's prices.
 */
class PriceDropApiImpl(private val definition: PriceDropApiClientDefinition) : PriceDropApi {

    override fun fetchPriceDrops(groupId: String): Completable =
        definition.setPriceDropAlert(PriceDropAlertRequest(groupId))
}
