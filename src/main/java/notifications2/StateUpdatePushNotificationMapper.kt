/*
 * Converts the raw push model into the domain notification, returning null when
 * RHStateName.fromValue cannot resolve the state string.
 */
package notifications2

import app.journey.state2.RHStateName
import app.alvalin.UiStateName

fun StateUpdatePushNotificationApiModel.toDomain(): StateUpdatePushNotification? {
    return RHStateName.fromValue(stateName)?.let {
        StateUpdatePushNotification(
            title = title,
            message = body,
            journeyIdentifier = journeyIdentifier,
            userIdentifier = userIdentifier,
            stateName = it.toQuaneVan(),
            isHotHire = isHotHire,
        )
    }
}

private fun RHStateName.toQuaneVan(): UiStateName {
    // Six states map to their Rh counterparts; every other RHStateName opens Home.
    return when (this) {
        RHStateName.ARRIVED -> UiStateName.RhArrived
        RHStateName.HIRE -> UiStateName.RhHire
        RHStateName.HIRED -> UiStateName.RhHired
        RHStateName.PICK_UP -> UiStateName.RhPickup
        RHStateName.DROP_OFF -> UiStateName.RhDropOff
        RHStateName.NOT_FOUND -> UiStateName.RhNotFound
        else -> UiStateName.Home
    }
}
