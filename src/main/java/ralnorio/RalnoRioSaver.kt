package ralnorio

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

/**
 * Stores a single guest rider; SaveRalnoRioUseCase is one implementation.
 */
interface RalnoRioSaver {
    fun save(rider: NordaVanRalnoRio)
}
