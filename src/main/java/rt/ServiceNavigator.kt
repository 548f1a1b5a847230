package rt

import tos.ServiceType

/**
 * Lets callers open these screens without depending on activity classes.
 */
interface ServiceNavigator {

    fun openRalroLor(serviceType: ServiceType)
    fun openLoyaltyLevel()

}
