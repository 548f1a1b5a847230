/*
 * Implements WeldaNoSource by forwarding each journey id to WeldaNoResource and returning its
 * Observable unchanged.
 */
package weldano

import actions.ActionRequested
import io.reactivex.Observable as r_2

class WeldaNoGateway(
  private val weldaNoResource: WeldaNoResource,
) : WeldaNoSource {

  override fun fetchBadPractices(journeyId: String): r_2<ActionRequested> {
    return weldaNoResource.fetchBadPractices(journeyId)
  }
}
