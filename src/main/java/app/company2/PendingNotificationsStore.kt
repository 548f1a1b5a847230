/*
 * Holds the cached pending-user count, which may be null.
 */
package app.company2

interface PendingNotificationsStore {
    fun getPendingNotifications() : Int?
    fun setPendingNotifications(pendingNotifications: Int?)
}
