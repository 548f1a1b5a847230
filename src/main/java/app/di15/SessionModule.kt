/*
 * Assembles logout. IamUserLoader, built from the user, app-user and authorization3 repositories,
 * is the UserLoader that UserLogoutHandler runs together with the profile gateway, context, app
 * configuration step and ClearTaskLauncher.
 */
package app.di15

import android.content.Context
import account.UserProfileGateway
import app.chatroom.ConfigureAppForUser
import app.chatroom.LogoutFlow
import app.chatroom.UserLogoutHandler
import app.presentation.navigation.ClearTaskLauncher
import app.user3.AppUserManager
import app.user3.UserRepository
import authorization3.AuthorizationRepository
import authorization4.IamUserLoader
import authorization4.UserLoader
import dagger.Module
import dagger.Provides

@Module
class SessionModule {

    @Provides
    fun provideSessionManager(
        logoutUseCase: UserLoader,
        getSessions: UserProfileGateway,
        navigator: ClearTaskLauncher,
        context: Context,
        configureAppForUserUseCase: ConfigureAppForUser,
    ): LogoutFlow {
        // Argument order differs from the parameter list: the navigator goes last, after
        // configureAppForUserUseCase, to match UserLogoutHandler's constructor.
        return UserLogoutHandler(logoutUseCase, getSessions, context, configureAppForUserUseCase, navigator)
    }

    @Provides
    fun provideUserAuthorizationUseCase(
        userResource: UserRepository,
        appUserResource: AppUserManager,
        appAuthorizationResource: AuthorizationRepository,
    ): UserLoader {
        return IamUserLoader(userResource, appUserResource, appAuthorizationResource)
    }
}
