package app.pricedrop

import io.reactivex.Completable

/**
 * Subscribes the rider to a price-drop alert for an estimate group.
 */
interface GroupRepository {
    fun observeGroup(groupId: String): Completable
}
