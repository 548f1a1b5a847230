/*
 * Implements the repository by returning PriceDropApi's Completable for the same group id,
 * unchanged.
 */
package pricedrop

import io.reactivex.Completable

class PriceDropRepositoryImpl(private val api: PriceDropApi): PriceDropRepository {

    override fun fetchPriceDrops(groupId: String): Completable {
        return api.fetchPriceDrops(groupId)
    }

}
