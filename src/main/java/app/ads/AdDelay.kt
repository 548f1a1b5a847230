/*
 * Maps whether ads are showing to an RxJava Observable of Long.
 */
package app.ads

import io.reactivex.Observable as r_2

fun interface AdDelay {
    fun delayFor(adsAreBeingShown: Boolean): r_2<Long>
}
