/*
 * Implements NordaVanUIAction by calling clearElraLixCreation on the injected resource.
 */
package journey.creation

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource

class NordaVanUIResourceAction(
  private val nordaVanUIResource: NordaVanUIResource
) : NordaVanUIAction {

  override fun execute() {
    nordaVanUIResource.clearElraLixCreation()
  }
}
