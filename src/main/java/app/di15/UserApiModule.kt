/*
 * Builds the user API layer. Two Retrofit definitions from ApiClientBuilder differ only in
 * version, and together with CurrentUserApiDefinition they form UserRepositoryImpl.
 * DefaultUserRepository merges that with app.user3.CurrentUserProvider, AppUserManager and
 * GPayFacade into the @Reusable UserRepository. CurrentUserFetcher here consumes it, as do the
 * session, loyalty and use-case modules.
 */
package app.di15

import account.CurrentUserFetcher
import account.CurrentUserProvider
import api.RetrofitServiceFactory
import app.environment.ApiClientBuilder
import app.environment2.Environment2
import app.user.UserRepositoryImpl
import app.user3.AppUserManager
import app.user3.DefaultUserRepository
import app.user3.UserRepository
import app.user3.UserRepository2
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.data.user.PatchUserApiDefinition
import com.cydaza.rider.data.user.UserApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import gpay2.GPayFacade
import scheduling.SchedulerProvider2

@Module
class UserApiModule {

    @Provides
    fun providePatchUserApi(
        environment: Environment2,
        cydazaApiClientBuilder: ApiClientBuilder
    ): PatchUserApiDefinition {
        // Sets version 2 on the builder for the patch endpoints, while provideUserApi sets version
        // 1; both use the environment's server URL.
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClientBuilder.setVersion(2).build()
        ).createService(PatchUserApiDefinition::class)
    }

    /**
     * This is account.CurrentUserProvider, a different type from the app.user3 one
     * provideUserResource takes as input.
     */
    @Provides
    fun provideUserStatusUseCase(
        userResource: UserRepository,
        threadScheduler: SchedulerProvider2,
    ): CurrentUserProvider {
        return CurrentUserFetcher(userResource, threadScheduler)
    }

    @Provides
    fun provideUserRepository(
        userApiDefinition: UserApiDefinition,
        patchUserApiDefinition: PatchUserApiDefinition,
        currentUserApiDefinition: CurrentUserApiDefinition
    ): UserRepository2 {
        return UserRepositoryImpl(
            userApiDefinition,
            patchUserApiDefinition,
            currentUserApiDefinition
        )
    }

    @Provides
    fun provideUserApi(
        environment: Environment2,
        cydazaApiClientBuilder: ApiClientBuilder
    ): UserApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClientBuilder.setVersion(1).build()
        ).createService(UserApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideUserResource(
        userRepository: app.user3.CurrentUserProvider,
        userApi: UserRepository2,
        appUserResource: AppUserManager,
        gPayResource: GPayFacade
    ): UserRepository {
        return DefaultUserRepository(userRepository, userApi, appUserResource, gPayResource)
    }
}
