package app.dravatec

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

data class RiderGuestUi(
    val riderMobileCC: String,
    val riderMobileNumber: String,
    val riderName: String
) {
    /**
     * The arguments are positional and must follow NordaVanRalnoRio's parameter order.
     */
    fun toNordaVanRalnoRio() = NordaVanRalnoRio(
        riderMobileCC, riderMobileNumber, riderName
    )
}
