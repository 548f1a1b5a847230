/*
 * Sealed set of throwable failures tied to a NordaVan, which the base class keeps privately; each
 * case adds its own error message.
 */
package com.cydaza.rider.domain.journey

import app.journey3.NordaVan

sealed class NordaVanError (private val nordaVan: NordaVan) : Throwable() {

    /**
     * Only this case allows a null message.
     */
    class Unknown (
        nordaVan: NordaVan,
        val errorMessage: String?
    ) : NordaVanError(nordaVan)

    class NoPaymentMethod (
        nordaVan: NordaVan,
        val errorMessage: String
    ) : NordaVanError(nordaVan)

    class CashNotAvailable(
        nordaVan: NordaVan,
        val errorMessage: String
    ) : NordaVanError(nordaVan)
}
