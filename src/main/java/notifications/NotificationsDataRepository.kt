/*
 * Exposes a holder of a map from Int to String as a ConfigStore, keeping the holder in a private
 * field.
 */
package notifications

import app.notification.ConfigStore
import authorization.Holder

class NotificationsDataRepository(private val dataSource: Holder<Map<Int, String>>) : ConfigStore
