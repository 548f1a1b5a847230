package app.chatroom

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

/**
 * Reconfigure all the dependencies when a user session changes.
 */
interface LogoutFlow {

    /**
     * Return an observable that releases all the references to the deleted user.
     *
     * @return a observable that delivers an event after reconfiguration.
     */
    fun execute(): r_2<DomainUser>
}
