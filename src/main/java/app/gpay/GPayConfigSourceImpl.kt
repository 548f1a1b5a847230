/*
 * Reads the GPay configuration from the facade on every property access.
 */
package app.gpay

import gpay2.GPayConfig
import gpay2.GPayFacade

class GPayConfigSourceImpl(
  private val resource: GPayFacade
) : GPayConfigSource {

  override val gPayConfig: GPayConfig?
    get() = resource.getConfig()
}
