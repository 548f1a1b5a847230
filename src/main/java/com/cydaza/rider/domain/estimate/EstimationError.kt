/*
 * Throwable estimation failures in two cases, only reservations available or no vehicles, each
 * keeping a private nullable path.
 */
package com.cydaza.rider.domain.estimate

sealed class EstimationError(
    private val path: String?
) :
    Throwable() {

    class OnlyReservationAvailableError(path: String?) : EstimationError(path)
    class NotAvailableVehiclesError(path: String?) : EstimationError(path)
}
