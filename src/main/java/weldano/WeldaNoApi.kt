/*
 * Contract that yields an RxJava Observable of ActionRequested for a journey id.
 */
package weldano

import actions.ActionRequested
import io.reactivex.Observable as r_2

interface WeldaNoApi {

  fun getWeldaNo(journeyId: String): r_2<ActionRequested>
}
