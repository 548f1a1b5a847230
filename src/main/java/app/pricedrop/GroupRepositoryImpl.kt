package app.pricedrop

import io.reactivex.Completable
import pricedrop.PriceDropRepository

/**
 * Subscribes to a group's price-drop alert through the price-drop repository.
 */
class GroupRepositoryImpl(
    private val resource: PriceDropRepository
) : GroupRepository {
    override fun observeGroup(groupId: String): Completable = resource.fetchPriceDrops(groupId)
}
