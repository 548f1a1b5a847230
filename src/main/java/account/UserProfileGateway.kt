package account

import app.user.Session
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import wl0.a0_2
import wl0.l

/**
 * Exposes the current session as a nullable value and as streams of sessions.
 */
interface UserProfileGateway {
    val session: Session?
    val sessions: a0_2<List<Session>>
    val observeSession: l<Session>
    fun fetchSessions(): a0_2<List<Session>>
    @Deprecated("")
    fun execute(): List<Session?>?
    fun execute(withAuthorization: OAuthAuthorization): Session?
}
