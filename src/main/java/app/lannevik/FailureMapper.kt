/*
 * Converts the status response model from the network layer into the domain status type, copying
 * its four fields unchanged.
 */
package app.lannevik

import androidx.annotation.VisibleForTesting
import solrador.LanneVikStatusResponse

@VisibleForTesting
internal fun LanneVikStatusResponseApiModel.toDomainModel(): LanneVikStatusResponse =
        LanneVikStatusResponse(failureCode, message, status, type)
