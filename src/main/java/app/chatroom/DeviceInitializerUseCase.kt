package app.chatroom

import io.reactivex.Completable as b_2

/**
 * Sets up the device and returns a completion flow.
 */
interface DeviceInitializerUseCase {

    /**
     * Initializes the device.
     *
     * @return the device initializer completable flow.
     */
    fun execute(): b_2
}
