/*
 * Wires authorization. Every AuthorizationExporter contributed to the multibound set is wrapped in
 * one singleton CompositeAuthorizationExporter. The composite becomes the plain
 * AuthorizationExporter binding, which is injected into the singleton AuthorizationRepositoryImpl
 * together with a reactive cache and analytics. ConfigureAppForUserImpl then combines that
 * repository with the app-user manager.
 */
package app.di12

import app.cache.ReactiveCache
import app.chatroom.ConfigureAppForUser
import app.chatroom.ConfigureAppForUserImpl
import app.user3.AppUserManager
import authorization3.AuthorizationExporter
import authorization3.AuthorizationRepository
import authorization3.AuthorizationRepositoryImpl
import authorization3.CompositeAuthorizationExporter
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule
import analytics2.AnalyticsTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    includes = [
        AppAuthorizationRepositoryModule::class,
        AuthorizationExporterModule::class,
    ],
)
class AuthorizationModule {
    @Provides
    @Singleton
    fun provideAuthorizationResource(
        authExporter: AuthorizationExporter,
        repository: ReactiveCache<String, OAuthAuthorizationForUser>,
        analyticsService: AnalyticsTracker,
    ): AuthorizationRepository {
        return AuthorizationRepositoryImpl(
            authExporter = authExporter,
            analyticsService = analyticsService,
            repository = repository,
        )
    }

    @Provides
    @Singleton
    fun provideCompositeAuthorizationExporter(
        exporters: Set<@JvmSuppressWildcards AuthorizationExporter>,
    ): AuthorizationExporter {
        return CompositeAuthorizationExporter(exporters)
    }

    @Provides
    fun provideUserAuthorization(
        appAuthorizationResource: AuthorizationRepository,
        appUserResource: AppUserManager,
    ): ConfigureAppForUser = ConfigureAppForUserImpl(appUserResource, appAuthorizationResource)
}
