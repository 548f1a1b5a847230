/*
 * Saves a rider by handing it straight to the injected resource, with no checks or changes.
 */
package ralnorio

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

class SaveRalnoRioUseCase(private val ralnoRioResource: RalnoRioResource) : RalnoRioSaver {
    override fun save(rider: NordaVanRalnoRio) {
        ralnoRioResource.save(rider)
    }
}
