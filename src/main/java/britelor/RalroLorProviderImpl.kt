/*
 * Returns the onboarding cached in the resource under the section's key, or null if there is none.
 * It never triggers a fetch.
 */
package britelor

import com.cydaza.rider.domain.ralrolor.model.RalroLor
import tos.Section

class RalroLorProviderImpl(private val ralroLorResource: RalroLorResource) : RalroLorProvider {
    override fun findOnboarding(serviceType: Section): RalroLor? {
        return ralroLorResource.getOnboarding(serviceType)
    }
}
