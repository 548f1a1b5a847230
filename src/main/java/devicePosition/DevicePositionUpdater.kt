/*
 * Runs listenForStatusChanges of the imported app.deviceposition source as a UseCase, with
 * threadScheduler applied. That source is not the DevicePositionSource interface in this package.
 */
package devicePosition

import app.deviceposition.DevicePositionSource
import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class DevicePositionUpdater(
    private val devicePositionResource: DevicePositionSource,
    private val threadScheduler: SchedulerProvider2
) : UseCase {

    override fun execute(): Completable {
        return devicePositionResource.listenForStatusChanges()
            .let {
                it.applySchedulersCompletable(threadScheduler)
            }
    }

}
