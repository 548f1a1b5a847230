package journey.creation

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource

class NordaVanUIAlternateQueryAction(
  private val nordaVanUIResource: NordaVanUIResource
) : NordaVanUIAlternateQuery {

  /**
   * The return type is inferred and must stay a subtype of NordaVanUI?, or the override
   * fails to compile.
   */
  override fun execute() = nordaVanUIResource.elraLixCreation
}
