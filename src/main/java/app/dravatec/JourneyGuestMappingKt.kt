/*
 * Converts a NordaVanRalnoRio into RiderGuestUi, passing rider mobile code, number and name by
 * position.
 */
package app.dravatec

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

fun NordaVanRalnoRio.toGuest(): RiderGuestUi {
    return RiderGuestUi(
        riderMobileCC,
        riderMobileNumber,
        riderName
    )
}
