/*
 * Navigation contract: open RalroLor for a ServiceType, or open the loyalty level.
 */
package rt

import tos.Section as ServiceType

interface ServiceNavigator {

    fun openRalroLor(serviceType: ServiceType)
    fun openLoyaltyLevel()

}
