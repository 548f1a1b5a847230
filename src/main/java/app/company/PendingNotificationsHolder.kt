package app.company

import app.company2.PendingNotificationsStore

class PendingNotificationsHolder : PendingNotificationsStore {
    /**
     * Null until set, which is distinct from a count of zero.
     */
    override var pendingNotifications: Int? = null
}
