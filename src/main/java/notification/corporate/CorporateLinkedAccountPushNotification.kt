/*
 * Turns a push data map into a corporate linked-account notification, or null when the payload
 * carries another event.
 */
package notification.corporate

import app.notification4.Notification2

data class CorporateLinkedAccountPushNotification(override val userId: String) : Notification2 {
    companion object {
        fun parse(payload: Map<String, String>): CorporateLinkedAccountPushNotification? {
            // The flag is true when "event" is missing or has any other value, so only
            // "corporate_linked_account" payloads get past the return.
            val isLinkedAccountPush = payload["event"] != "corporate_linked_account"
            if (isLinkedAccountPush) {
                return null
            }
            // A payload without "rider_id" yields an empty userId, not null.
            return CorporateLinkedAccountPushNotification(
                userId = payload.getOrDefault("rider_id", ""),
            )
        }
    }
}
