package app.chatroom

import app.user.Session
import io.reactivex.Completable as b_2

/**
 * Links the device to a session's user; the result is a completion flow.
 */
interface DeviceAssignmentUseCase {

    /**
     * Assigns the device to the user of the given session.
     *
     * @return the device assignment observable flow.
     */
    fun assignDevice(session: Session): b_2
}
