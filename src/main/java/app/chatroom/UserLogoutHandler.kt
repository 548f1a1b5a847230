package app.chatroom

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.presentation.navigation.ClearTaskLauncher
import account.UserProfileGateway
import authorization4.UserLoader
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.user.DomainUser
import logging.loggerOf
import io.reactivex.Observable as r_2

/**
 * Use case for the user logout flow.
 */
@StabilityInferred(parameters = 0)
class UserLogoutHandler(
    private val logoutUseCase: UserLoader,
    private val getSessions: UserProfileGateway,
    private val context: Context,
    private val configureAppForUserUseCase: ConfigureAppForUser,
    private val navigator: ClearTaskLauncher
) : LogoutFlow {

    /**
     * Logs the logged in user out of the app.
     *
     * @return a observable with the result of the log out.
     */
    override fun execute(): r_2<DomainUser> {
        // The session user is captured when execute is called, not at subscription, and can be
        // null.
        val currentUser = getSessions.session?.user

        // Only the first logged-out user is handled. A logout error is replaced by the captured
        // user, if there is one, so handleLoggedInUser still runs.
        return logoutUseCase.execute()
            .take(1)
            .onErrorResumeNext { error: Throwable ->
                currentUser?.let { r_2.just(it) } ?: r_2.error<DomainUser>(error)
            }
            .doOnNext { loggedOutUser -> handleLoggedInUser(currentUser, loggedOutUser) }
            .doOnError { onLogoutError(it) }
    }

    private fun handleLoggedInUser(
        currentUser: DomainUser?,
        loggedOutUser: DomainUser
    ) {
        // Graphs are always released. Reconfiguring and the task-clearing navigation happen only
        // when the logged-out id matches the captured one.
        RiderApplication.releaseGraphs(context)
        if (loggedOutUser.id == currentUser?.id) {
            // The first remaining session, if any, configures the app; with no sessions the app is
            // left unconfigured.
            getSessions.execute()?.firstOrNull()?.let(configureAppForUserUseCase::configure)
            navigator.startClearTask()
        }
    }

    private fun onLogoutError(throwable: Throwable) {
        loggerOf(this).error("There was a problem logging you out")
    }
}
