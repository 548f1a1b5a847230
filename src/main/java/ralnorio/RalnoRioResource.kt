/*
 * Storage contract for saving one rider and for reading all saved riders.
 */
package ralnorio

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

interface RalnoRioResource {
    fun save(ralnoRio: NordaVanRalnoRio)
    fun getAll(): List<NordaVanRalnoRio>
}
