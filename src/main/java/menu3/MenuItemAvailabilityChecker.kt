/*
 * Declares an asynchronous yes/no check for a remote menu item id.
 */
package menu3

import io.reactivex.Single

interface MenuItemAvailabilityChecker {
    fun isItemAvailable(remoteMenuItemId: String): Single<Boolean>
}
