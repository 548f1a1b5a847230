/*
 * Implements the domain upload interface on top of the network API definition.
 */
package app.lannevik

import com.cydaza.rider.data.lannevik.LanneVikApiDefinition
import solrador.LanneVikApi
import solrador.LanneVikResult

internal class LanneVikUploader(private val api: LanneVikApiDefinition) : LanneVikApi {

    /**
     * The domain result is turned into a request model and uploaded, and each response is then
     * mapped back to the domain status type.
     */
    override fun submitResult(result: LanneVikResult) =
            api.uploadResult(LanneVikResultRequestApiModel.fromResult(result))
                    .map { mapResult(it) }

    private fun mapResult(result: LanneVikStatusResponseApiModel) =
            result.toDomainModel()
}
