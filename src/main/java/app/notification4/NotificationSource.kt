/*
 * Defines how to observe notifications of one concrete Notification2 subtype as an RxJava
 * Observable.
 */
package app.notification4

import io.reactivex.Observable as r_2

interface NotificationSource {
    fun <T: Notification2> observe(clazz: Class<T>): r_2<T>
}
