/*
 * Answers with true only when the id appears in the remote getHiddenItemIds list. An empty stream,
 * a stream of more than one list, or any error yields false, since singleOrError fails in those
 * cases.
 */
package menu3

import menu.SecondaryMenuSource
import io.reactivex.Single

class RemoteMenuItemAvailability(
    private val remoteMenuItemResource: SecondaryMenuSource,
) : MenuItemAvailabilityChecker {

    override fun isItemAvailable(remoteMenuItemId: String): Single<Boolean> {
        return remoteMenuItemResource.getHiddenItemIds()
            .singleOrError()
            .map { it.containsMenuItemId(remoteMenuItemId) }
            .onErrorReturnItem(false)
    }

    private fun List<String>.containsMenuItemId(remoteMenuItemId: String): Boolean {
        return remoteMenuItemId in this
    }
}
