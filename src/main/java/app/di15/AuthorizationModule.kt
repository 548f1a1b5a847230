/*
 * Builds the token machinery for Dagger. The OAuthAuthorization is held by AuthorizationStore and
 * exposed through AuthorizationStorageAdapter. That AuthorizationStorageAccess binding is shared
 * by TokenRefresher, AuthorizationTokenUpdater and the authorization4 repository. Refresh calls
 * flow from a Retrofit RefreshTokenApiDefinition through RefreshAuthorizationRepository into
 * TokenRefresher, which RefreshTokenAuthenticator drives along with the unauthorized listener and
 * remote settings. AccessTokenUpdateInterceptor sits on top of AuthorizationTokenUpdater.
 */
package app.di15

import android.content.Context
import analytics2.AnalyticsTracker
import api.RetrofitServiceFactory
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import auth.events.AuthEventStream
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import auth3.TokenRefreshStrategy
import auth3.TokenRefresher
import account.UserProfileGateway
import authorization.AuthorizationStore
import authorization2.RefreshAuthorizationRepository
import authorization3.AuthorizationRepository
import authorization3.AuthorizationStorage
import authorization3.AuthorizationStorageAccess
import authorization3.AuthorizationStorageAdapter
import authorization4.AuthorizationDataSource
import authorization4.AuthorizationTokenUpdater
import authorization4.TokenUpdater
import com.cydaza.rider.data.authorization.refresh.RefreshTokenApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.user.DomainUser
import connectivity.ConnectionService2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import refreshauth.AuthorizationRefresher
import unauthorized.UnauthorizedEventReporter
import unauthorized.UnauthorizedListener

@Module
open class AuthorizationModule {

    @Provides
    @Reusable
    open fun provideAuthorizationRepository(
        context: Context,
        user: DomainUser,
        authorization: OAuthAuthorization,
    ): AuthorizationStorage {
        return AuthorizationStore(authorization)
    }

    @Provides
    @Reusable
    fun provideAuthorizationResource(
        authorizationRepository: AuthorizationStorage
    ): AuthorizationStorageAccess {
        return AuthorizationStorageAdapter(authorizationRepository)
    }

    /**
     * The TokenRefreshStrategy passed in is built from the same AuthorizationStorageAccess
     * binding, so the authenticator and its refresher read the same storage when Dagger reuses it.
     */
    @Provides
    @Reusable
    fun provideRefreshAuthorization(
        authorizationResource: AuthorizationStorageAccess,
        refreshAccessTokenUseCase: TokenRefreshStrategy,
        handleUnauthorizedResponseUseCase: UnauthorizedListener,
        getRemoteSettingsUseCase: RemoteSettingsReader,
    ): RefreshTokenAuthenticator {
        return RefreshTokenAuthenticator(
            authorizationResource,
            refreshAccessTokenUseCase,
            handleUnauthorizedResponseUseCase,
            getRemoteSettingsUseCase
        )
    }

    @Provides
    fun provideAppAuthorization(
        appAuthorizationResource: AuthorizationRepository,
        authorizationResource: AuthorizationStorageAccess,
    ): AuthorizationDataSource {
        // Written with its full package because the simple name AuthorizationRepository already
        // means the imported authorization3 type, which is passed in as the first argument.
        return authorization4.AuthorizationRepository(appAuthorizationResource, authorizationResource)
    }

    @Provides
    fun provideUpdateAccessToken(
        updateAccessTokenUseCase: TokenUpdater,
    ): AccessTokenUpdateInterceptor {
        return AccessTokenUpdateInterceptor(updateAccessTokenUseCase)
    }

    @Provides
    fun provideUnauthorizedHandler(
        notificationCenter: AuthEventStream,
        getSessionsUseCase: UserProfileGateway,
    ): UnauthorizedListener {
        // RefreshTokenAuthenticator receives this listener as its third argument.
        return UnauthorizedEventReporter(notificationCenter, getSessionsUseCase)
    }

    /**
     * The user id is read from DomainUser once, when the refresher is built, so the instance stays
     * tied to that user; positional arguments must follow TokenRefresher's declaration, which puts
     * analytics and connection before the id.
     */
    @Provides
    @Reusable
    fun provideRefreshAccessToken(
        refreshTokenApi: AuthorizationRefresher,
        appAuthorizationResource: AuthorizationRepository,
        authorizationResource: AuthorizationStorageAccess,
        domainUser: DomainUser,
        analyticsService: AnalyticsTracker,
        connectionService: ConnectionService2,
        remoteSettingsResource: RemoteSettingsRepository,
    ): TokenRefreshStrategy {
        // The two parameters between the user id and the remote settings keep their defaults
        return TokenRefresher(
            refreshTokenApi,
            appAuthorizationResource,
            authorizationResource,
            analyticsService,
            connectionService,
            domainUser.id,
            remoteSettingsResource = remoteSettingsResource
        )
    }

    /**
     * The result feeds TokenRefresher as its first argument.
     */
    @Provides
    fun provideRefreshTokenApi(
        definition: RefreshTokenApiDefinition,
        environment: Environment2
    ): AuthorizationRefresher {
        return RefreshAuthorizationRepository(definition, environment)
    }

    /**
     * Built on ClientConfigWithTrustOverride rather than the ApiClient other service definitions
     * use, so refresh requests go through their own client configuration.
     */
    @Provides
    fun provideRefreshTokenDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): RefreshTokenApiDefinition {
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client
        ).createService(RefreshTokenApiDefinition::class)
    }

    /**
     * Like TokenRefresher, this captures domainUser.id at construction;
     * AccessTokenUpdateInterceptor wraps the result.
     */
    @Provides
    fun provideUserAuthorizationSource(
        appAuthorizationResource: AuthorizationRepository,
        authorizationResource: AuthorizationStorageAccess,
        domainUser: DomainUser,
    ): TokenUpdater {
        return AuthorizationTokenUpdater(appAuthorizationResource, authorizationResource, domainUser.id)
    }
}
