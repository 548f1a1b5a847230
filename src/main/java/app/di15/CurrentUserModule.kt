/*
 * Exposes RemoteCurrentUserRepository as the app.user3.CurrentUserProvider, built from DomainUser
 * and CurrentUserApiDefinition and open for overriding; UserApiModule feeds it into
 * DefaultUserRepository.
 */
package app.di15

import app.user.RemoteCurrentUserRepository
import app.user3.CurrentUserProvider
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
open class CurrentUserModule {

    @Provides
    @Reusable
    open fun provideCurrentUserRepository(
        user: DomainUser,
        currentUserApiDefinition: CurrentUserApiDefinition
    ): CurrentUserProvider {
        return RemoteCurrentUserRepository(user, currentUserApiDefinition)
    }
}
