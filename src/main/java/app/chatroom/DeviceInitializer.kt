/*
 * Updates the device through DeviceResource as a Completable on the given schedulers.
 * onErrorComplete turns any update error into normal completion, so subscribers never receive it.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import app.rxutil.toCompletable
import device2.DeviceResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

/**
 * UseCase to initialize the device, ignoring any error.
 */
@StabilityInferred(parameters = 0)
class DeviceInitializer(
    private val deviceResource: DeviceResource,
    private val threadScheduler: SchedulerProvider2
) : DeviceInitializerUseCase {

    override fun execute(): b_2 {
        return deviceResource.updateDevice().toCompletable()
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
    }
}
