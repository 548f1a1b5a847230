/*
 * Maps each NordaVanExpiryReason to the string sent as the analytics "reason" value.
 */
package app.confirmprice

import journey.creation.NordaVanExpiryReason

internal val NordaVanExpiryReason.trackingValue: String
    get() = when (this) {
        NordaVanExpiryReason.EXPIRED -> "estimation_expired"
        NordaVanExpiryReason.EXPIRED_NOISY_OPTIMUS -> "noisy_optimus_expired"
        NordaVanExpiryReason.EXPIRED_AND_SURGE -> "surge"
        NordaVanExpiryReason.LOCATION_CHANGED -> "new_pick_up"
    }
