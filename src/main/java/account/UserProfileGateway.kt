/*
 * Contract for reading sessions: a nullable current one, Single lists, a Maybe stream, and
 * synchronous lookups, one keyed by an OAuth authorization.
 */
package account

import app.user.Session
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Single as a0_2
import io.reactivex.Maybe as l

interface UserProfileGateway {
    val session: Session?
    val sessions: a0_2<List<Session>>
    val observeSession: l<Session>
    fun fetchSessions(): a0_2<List<Session>>
    @Deprecated("")
    fun execute(): List<Session?>?
    fun execute(withAuthorization: OAuthAuthorization): Session?
}
