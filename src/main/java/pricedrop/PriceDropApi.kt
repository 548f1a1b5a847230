/*
 * Contract that fetches price drops for a group as a Completable carrying no result value.
 */
package pricedrop

import io.reactivex.Completable

interface PriceDropApi {

    fun fetchPriceDrops(groupId: String): Completable

}
