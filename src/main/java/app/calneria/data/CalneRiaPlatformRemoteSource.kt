/*
 * Implements CalneRiaPlatformApi by passing the journey id straight to the API definition and
 * returning its Completable unchanged.
 */
package app.calneria.data

import com.cydaza.rider.data.calneria.UpdateCalneRiaPlatformApiDefinition
import calneRia.CalneRiaPlatformApi
import io.reactivex.Completable as b_2

class CalneRiaPlatformRemoteSource(
    private val apiDefinition: UpdateCalneRiaPlatformApiDefinition
) : CalneRiaPlatformApi {

    override fun updateCalneRiaPlatform(journeyId: String): b_2 =
        apiDefinition.updateCalneRiaPlatform(journeyId)

}
