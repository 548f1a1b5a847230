/*
 * Answers NordaVanUIQuery by reading journeyModel from the injected resource on each call.
 */
package journey.creation

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource

class NordaVanUIQueryAction(
  private val nordaVanUIResource: NordaVanUIResource
) : NordaVanUIQuery {

  override fun execute(): NordaVanUI? = nordaVanUIResource.journeyModel
}
