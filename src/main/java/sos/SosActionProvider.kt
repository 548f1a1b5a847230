/*
 * Source of SOS actions for a journey, exposed as an RxJava Observable.
 */
package sos

import io.reactivex.Observable as r_2

interface SosActionProvider {
    fun observeSosAction(journeyId: String): r_2<SosAction>
}
