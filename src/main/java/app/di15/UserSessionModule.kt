/*
 * Binds the user and OAuth authorization passed to its constructor. Because of those parameters,
 * Dagger cannot create the module itself, and the caller must pass an instance when building the
 * component.
 */
package app.di15

import app.di12.ActivityNavigationModule
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides

@Module(includes = [SessionModule::class, ActivityNavigationModule::class])
class UserSessionModule(val user: DomainUser, private val authorization: OAuthAuthorization) {

    @Provides
    fun provideAuthorization(): OAuthAuthorization {
        return authorization
    }

    @Provides
    fun provideUser(): DomainUser {
        return user
    }

}
