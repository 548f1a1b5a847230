/*
 * Serves value from the resource's journeyModel, which is read again on every access and not
 * cached.
 */
package journey.creation

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource

class NordaVanUIValueSource(
  private val resource: NordaVanUIResource
) : NordaVanUIValueProvider {

  override val value: NordaVanUI
    get() = resource.journeyModel
}
