/*
 * In-memory PendingNotificationsStore holding one nullable count; the getter returns whatever the
 * last set call stored, and null before any set.
 */
package app.company

import app.company2.PendingNotificationsStore

class PendingNotificationsHolder : PendingNotificationsStore {
    private var pendingNotifications: Int? = null

    override fun getPendingNotifications(): Int? = pendingNotifications

    override fun setPendingNotifications(pendingNotifications: Int?) {
        this.pendingNotifications = pendingNotifications
    }
}
