/*
 * Turns the device position state and runtime location permissions into an Observable that emits
 * one LocationPermission and completes. On subscribe, checkPosition emits DISABLED if positioning
 * is off. Otherwise it requests the fine location permission, falls back to the coarse one, and
 * emits FINE, COERCE or NOT_ALLOWED from the permission callbacks. createPositionStream applies no
 * schedulers, while execute applies the given ones.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import app.deviceposition.DevicePositionSource
import app.deviceposition.LocationPermission
import app.rxutil.completeObservable
import app.rxutil.emitNext
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionState
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

@StabilityInferred(parameters = 0)
class PositionPermissionHandler(
    private val permissionChecker: PermissionRequester,
    private val devicePositionResource: DevicePositionSource,
    private val threadScheduler: SchedulerProvider
) : AuthenticatorProcessStarter {

    private fun onPermissionResult(onResultYes: () -> Unit, onResultNo: () -> Unit, permissionState: PermissionState) {
        // Only GRANTED counts as yes; every other PermissionState takes the no branch.
        when (permissionState) {
            PermissionState.GRANTED -> onResultYes()
            else -> onResultNo()
        }
    }

    private fun checkPosition(emitter: t_2<LocationPermission>) {
        when (devicePositionResource.isEnabled()) {
            // Example: fine denied and then coarse granted emits COERCE; both denied emits
            // NOT_ALLOWED.
            true -> requestPosition({ emitFine(emitter) }, { emitCoarse(emitter) }, { emitDenied(emitter) })
            false -> {
                // Disabled positioning skips every permission request.
                emitter.emitNext(LocationPermission.DISABLED)
                emitter.completeObservable()
            }
        }
    }

    private fun emitFine(emitter: t_2<LocationPermission>) {
        emitter.emitNext(LocationPermission.FINE)
        emitter.completeObservable()
    }

    private fun emitCoarse(emitter: t_2<LocationPermission>) {
        emitter.emitNext(LocationPermission.COERCE)
        emitter.completeObservable()
    }

    private fun emitDenied(emitter: t_2<LocationPermission>) {
        emitter.emitNext(LocationPermission.NOT_ALLOWED)
        emitter.completeObservable()
    }

    // Falls back to the coarse permission request when the fine one is not granted
    private fun requestPosition(onAccurateResultYes: () -> Unit, onCoarseResultYes: () -> Unit, onResultNo: () -> Unit) {
        requestPermission(AppPermission.LocationPermissions, onAccurateResultYes) {
            requestPermission(AppPermission.CoarseLocationPermission, onCoarseResultYes, onResultNo)
        }
    }

    private fun requestPermission(permissionType: AppPermission, onResultYes: () -> Unit, onResultNo: () -> Unit) {
        // The result arrives through the requester's callback, so the emitter is completed from
        // there rather than before this method returns.
        permissionChecker.requestPermission(permissionType) { state -> onPermissionResult(onResultYes, onResultNo, state) }
    }

    override fun createPositionStream(): r_2<LocationPermission> {
        // Each subscription checks the position state and requests permissions again.
        return r_2.create { emitter -> checkPosition(emitter) }
    }

    override fun execute(): r_2<LocationPermission> {
        return createPositionStream().applySchedulersObservable(threadScheduler)
    }
}
