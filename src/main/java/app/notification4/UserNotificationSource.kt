/*
 * Observes the notification subject as an Observable, keeping only items of the requested class
 * whose userId equals the one given at construction. The scheduler provider's threading is applied
 * last. A NotificationPublisher holding the same subject feeds it.
 */
package app.notification4

import androidx.compose.runtime.internal.StabilityInferred

import app.disposal.RxSubject

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

import io.reactivex.Observable as r_2

@StabilityInferred(parameters = 0)
class UserNotificationSource(
    private val stream: RxSubject<Notification2>,
    private val userId: String,
    private val threadScheduler: SchedulerProvider2,
) : NotificationSource {
    override fun <T: Notification2> observe(clazz: Class<T>): r_2<T> {
        return stream.asObservable()
            .ofType(clazz)
            .filter { it.userId == userId }
            .applySchedulersObservable(threadScheduler)
    }
}
