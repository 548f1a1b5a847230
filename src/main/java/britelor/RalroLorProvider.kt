/*
 * Contract for looking up a section's onboarding. It returns null when there is none.
 */
package britelor

import com.cydaza.rider.domain.ralrolor.model.RalroLor
import tos.Section

interface RalroLorProvider {
    fun findOnboarding(serviceType: Section): RalroLor?
}
