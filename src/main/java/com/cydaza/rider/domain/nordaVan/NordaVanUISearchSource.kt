/*
 * Targets of a NordaVan UI search, origin or destination; isOrigin is true only for ORIGIN.
 */
package com.cydaza.rider.domain.nordaVan

enum class NordaVanUISearchSource {
    ORIGIN, DESTINATION;

    val isOrigin: Boolean
        get() = this == ORIGIN
}
