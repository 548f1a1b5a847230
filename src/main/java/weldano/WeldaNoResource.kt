/*
 * Forwards fetchBadPractices to WeldaNoApi.getWeldaNo, so calls pass from gateway to resource to
 * API.
 */
package weldano

import actions.ActionRequested
import io.reactivex.Observable as r_2

class WeldaNoResource(
  private val weldaNoApi: WeldaNoApi,
) {
  fun fetchBadPractices(journeyId: String): r_2<ActionRequested> {
    return weldaNoApi.getWeldaNo(journeyId)
  }
}
