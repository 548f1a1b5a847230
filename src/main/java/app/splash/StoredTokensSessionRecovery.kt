/*
 * Recovers a session by trying each authorization provider's flow in turn until one succeeds. It
 * then fetches the user with that authorization's header and configures the app for the resulting
 * session.
 */
package app.splash

import app.chatroom.ConfigureAppForUser
import app.user3.Session2
import app.user3.UserTokenRepository
import authorization3.AuthorizationFlowProvider
import io.reactivex.Single as a0_2

class StoredTokensSessionRecovery(
    private val configureAppForUser: ConfigureAppForUser,
    private val providers: Set<AuthorizationFlowProvider>,
    private val api: UserTokenRepository,
) :
    RecoverSessionUseCase {
    override fun execute(): a0_2<Session2> {
        // All flows are built here up front, and reduce throws at call time if the provider set is
        // empty. With providers A, B and C, the chain is A, falling back to B, falling back to C.
        return providers.map {
            it.authorizationFlow()
        }.reduce { acc, authorizationFlow ->
            // Fall back to the next provider's flow when the previous ones fail
            acc.onErrorResumeNext { authorizationFlow }
        }.flatMap { authorization ->
            api.getUser(authorization.authorizationHeader)
                .map { user ->
                    configureAppForUser.configure(
                        Session2(
                            user,
                            authorization,
                        ),
                    )
                    // configure receives one Session2, while a second instance built from the same
                    // user and authorization is the one emitted.
                    Session2(user, authorization)
                }
        }
    }
}
