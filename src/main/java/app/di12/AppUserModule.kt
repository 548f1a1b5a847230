/*
 * Binds the app-user layer: one singleton AppUserManager that pairs the user repository with
 * analytics tracking, plus two unscoped readers built on it. AccountListLoader and
 * AuthorizedUserProvider get a new instance on each injection, yet they share that one manager.
 * AuthorizedUserProvider also takes the AuthorizationRepository from the wider graph.
 */
package app.di12

import account.AccountListLoader
import account.AccountListProvider
import account.AuthorizedUserProvider
import account.UserProfileGateway
import analytics2.AnalyticsTracker
import app.user3.AnalyticsAppUserManager
import app.user3.AppUserManager
import app.user3.AppUserRepository
import authorization3.AuthorizationRepository
import com.cydaza.rider.injector.application.AppUserRepositoryModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import scheduling.SchedulerProvider2

@Module(includes = [AppUserRepositoryModule::class])
class AppUserModule {
    @Provides
    fun provideUserSyncResource(
        appUserResource: AppUserManager,
        threadScheduler: SchedulerProvider2,
    ): AccountListProvider =
        AccountListLoader(
            appUserResource = appUserResource,
            threadScheduler = threadScheduler,
        )

    @Provides
    fun provideUserAuthorizationResource(
        appUserResource: AppUserManager,
        appAuthorizationResource: AuthorizationRepository,
        threadScheduler: SchedulerProvider2,
    ): UserProfileGateway =
        AuthorizedUserProvider(
            appUserResource = appUserResource,
            appAuthorizationResource = appAuthorizationResource,
            threadScheduler = threadScheduler,
        )

    /**
     * Singleton scope means that every consumer of AppUserManager, including both providers above,
     * sees the same instance and its state.
     */
    @Provides
    @Singleton
    fun provideAppUserResource(
        appUserRepositoryInterface: AppUserRepository,
        analyticsService: AnalyticsTracker,
    ): AppUserManager =
        AnalyticsAppUserManager(
            analyticsService = analyticsService,
            appUserRepository = appUserRepositoryInterface,
        )
}
