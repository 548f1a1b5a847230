/*
 * Factory interface exposing a Session2; create returns a SessionImpl built from the Android
 * context, app config, session settings and the caller's coroutine scope.
 */
package app.navigation2

import android.content.Context
import app.model.Config
import app.session.SessionSettings
import kotlinx.coroutines.CoroutineScope as o0_2

interface SessionFactory {

    val session: Session2

    companion object {
        fun create(
            context: Context,
            config: Config,
            settings: SessionSettings,
            coroutineScope: o0_2
        ): SessionFactory {
            return SessionImpl(context, config, settings, coroutineScope = coroutineScope)
        }
    }
}
