/*
 * Groups the vehicle, driver profile and contact-driver states into one value.
 */
package app.journey6

data class JourneyDriverState(
    val vehicleState: JourneyVehicleState,
    val driverProfileState: JourneyDriverProfileState,
    val contactDriverState: JourneyContactDriverState
)
