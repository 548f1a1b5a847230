/*
 * Pushes each published notification into the given RxSubject, where any observer of that same
 * subject receives it in publish order.
 */
package app.notification4

import androidx.compose.runtime.internal.StabilityInferred

import app.disposal.RxSubject

@StabilityInferred(parameters = 0)
class NotificationPublisher(private val stream: RxSubject<Notification2>) {
    fun publish(notification: Notification2) {
        stream.onNext(notification)
    }
}
