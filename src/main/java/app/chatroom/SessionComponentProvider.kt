/*
 * Builds the user dependency graph for a session from its user and authorization, releasing the
 * existing graphs first so the new graph replaces them.
 */
package app.chatroom

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.injector2.UserComponent
import app.user.Session
import com.cydaza.rider.RiderApplication

@StabilityInferred(parameters = 0)
internal class SessionComponentProvider(
    private val context: Context
) : SessionComponentFactory {

    override fun createSessionComponent(session: Session): UserComponent {
        RiderApplication.releaseGraphs(context)
        return RiderApplication.createUserGraph(session.user, session.authorization, context)
    }
}
