/*
 * Links auth events to HTTP handling. A ClearNotificationsAction built on the AuthEventStream is
 * bound as the unqualified Action2 that PreconditionFailedInterceptor receives. A second
 * unqualified Action2 binding in the same component would be a Dagger duplicate-binding error.
 */
package app.di12

import app.environment.PreconditionFailedInterceptor
import auth.events.AuthEventStream
import dagger.Module
import dagger.Provides
import notifications3.Action2
import notifications3.ClearNotificationsAction

@Module
class PreconditionFailedModule {
    @Provides
    fun providePreconditionFailedResponseHandler(
        notificationCenter: AuthEventStream,
    ): Action2 {
        return ClearNotificationsAction(notificationCenter)
    }

    @Provides
    fun providePreconditionFailedInterceptor(
        handlePreconditionFailedResponse: Action2,
    ): PreconditionFailedInterceptor {
        return PreconditionFailedInterceptor(handlePreconditionFailedResponse)
    }
}
