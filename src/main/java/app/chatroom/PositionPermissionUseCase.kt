/*
 * Contract exposing location permission as an Observable of LocationPermission through two
 * methods.
 */
package app.chatroom

import app.deviceposition.LocationPermission
import io.reactivex.Observable as r_2

interface PositionPermissionUseCase {

    fun createPositionStream(): r_2<LocationPermission>

    fun execute(): r_2<LocationPermission>
}
