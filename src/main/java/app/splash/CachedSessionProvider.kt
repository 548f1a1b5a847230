/*
 * Finds the session to start the app with. It uses the gateway's current session if one is set,
 * otherwise the first of the gateway's stored sessions, and falls back to recovering a session
 * from stored tokens. The result is a Maybe that completes empty when no session can be found.
 */
package app.splash

import account.UserProfileGateway
import app.user3.Session2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersMaybe
import io.reactivex.Single as a0_2
import io.reactivex.Maybe as l

class CachedSessionProvider(
    private val getSessionsUseCase: UserProfileGateway,
    private val recoverSessionFromStoredTokens: RecoverSessionUseCase,
    private val threadScheduler: SchedulerProvider2,
) :
    GetInitializationSessionUseCase {

    override operator fun invoke(): l<Session2> {
        val cachedSession = getSessionsUseCase.session
        return if (cachedSession != null) {
            l.just(cachedSession)
        } else {
            // The thread scheduling applies only to this lookup branch; a cached session is
            // emitted directly.
            getSessionsUseCase.sessions
                .onErrorResumeNext { _: Throwable ->
                    loadStoredSessions()
                }
                .flatMapMaybe { sessions ->
                    if (sessions.isEmpty()) {
                        l.empty()
                    } else {
                        // When several sessions exist, only the first one is used.
                        l.just(sessions.first())
                    }
                }
                .applySchedulersMaybe(threadScheduler)
        }
    }

    /**
     * A recovery failure turns into an empty list, so the outer Maybe completes empty instead of
     * failing.
     */
    fun loadStoredSessions(): a0_2<List<Session2>> {
        return recoverSessionFromStoredTokens.execute()
            .map { session: Session2 ->
                listOf(
                    session,
                )
            }.onErrorReturnItem(emptyList())
    }
}
