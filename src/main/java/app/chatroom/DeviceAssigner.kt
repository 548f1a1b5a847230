/*
 * Registers the device for a session's authorization and exposes the attempt as a Completable that
 * completes whether registration succeeds or fails. assignDevice builds the Completable on the
 * given schedulers. On subscribe, assignDeviceToSession subscribes to
 * DeviceResource.registerDevice and hands that subscription to the emitter. Failures are only
 * logged.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import app.disposal.DisposeBag
import app.disposal.addTo
import app.rxutil.completeCompletable
import app.user.Session
import io.reactivex.rxkotlin.subscribeBy
import device2.DeviceResource
import logging.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2
import io.reactivex.CompletableEmitter as c_2

/**
 * UseCase to assign the logged in user to the device.
 */
@StabilityInferred(parameters = 0)
class DeviceAssigner(
    private val deviceResource: DeviceResource,
    private val threadScheduler: SchedulerProvider2
) : DeviceAssignmentUseCase {

    /**
     * Each registration started by assignDevice is tied to its own call's emitter, so disposing
     * one call drops only that call's registration.
     */
    private val disposables = DisposeBag()

    override fun assignDevice(session: Session): b_2 {
        // doOnDispose also disposes the shared bag; it runs only when a subscriber disposes, not
        // on normal completion.
        return b_2.create { emitter -> assignDeviceToSession(session, emitter) }
            .doOnDispose { disposeAssignments() }
            .applySchedulersCompletable(threadScheduler)
    }

    private fun assignDeviceToSession(session: Session, emitter: c_2) {
        deviceResource.registerDevice(session.authorization)
            .subscribeBy(
                onError = { onAssignError(emitter, it) },
                onComplete = { onAssignSuccess(emitter) }
            ).let { emitter.setDisposable(it) }
    }

    /**
     * Errors end with completeCompletable, never emitter.onError, so subscribers to assignDevice
     * never receive a registration failure.
     */
    private fun onAssignError(emitter: c_2, throwable: Throwable) {
        loggerOf(this).error(throwable, "the device could not be assigned to the user")
        emitter.completeCompletable()
    }

    private fun onAssignSuccess(emitter: c_2) {
        emitter.completeCompletable()
    }

    private fun disposeAssignments() {
        disposables.dispose()
    }
}
