/*
 * Repository contract for fetching a group's price drops; it completes without a value.
 */
package pricedrop

import io.reactivex.Completable

interface PriceDropRepository {

    fun fetchPriceDrops(groupId: String): Completable

}
