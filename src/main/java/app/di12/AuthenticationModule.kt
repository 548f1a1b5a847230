/*
 * Builds the authenticator chain: a Retrofit service for AuthenticatorApiDefinition is created
 * against the environment's server URL with the trust-override client, then wrapped in
 * AuthenticatorRemoteDataSource with the environment's OAuth client id, headers and telephony
 * data. That flow goes, with the app-for-user configurator and the scheduler, into ApiClientSetup.
 * No binding here is scoped, so each injection rebuilds its piece.
 */
package app.di12

import android.content.Context
import api.RetrofitServiceFactory
import app.chatroom.ApiClientSetup
import app.chatroom.ApiClientSetupContract
import app.chatroom.ConfigureAppForUser
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import auth.AuthDataSource
import auth5.AuthenticatorRemoteDataSource
import cellular.CellularAuthorizationDataSource
import com.cydaza.rider.data.authenticator.AuthenticatorApiDefinition
import dagger.Module
import dagger.Provides
import request.RequestContext
import scheduling.SchedulerProvider2
import selection.Selectable
import verification.OtpVerificationFlow

@Module
class AuthenticationModule {

    @Provides
    fun provideAuthenticationUseCase(
        api: OtpVerificationFlow,
        configureAppForUser: ConfigureAppForUser,
        threadScheduler: SchedulerProvider2
    ): ApiClientSetupContract {
        return ApiClientSetup(
            api = api,
            configureAppForUser = configureAppForUser,
            threadScheduler = threadScheduler
        )
    }

    @Provides
    fun provideAuthenticatorApi(
        apiDefinition: AuthenticatorApiDefinition,
        environment: Environment2,
        headersResource: RequestContext,
        telephonyResource: Selectable
    ): OtpVerificationFlow {
        return AuthenticatorRemoteDataSource(
            apiDefinition = apiDefinition,
            clientId = environment.oauthClientId,
            headersResource = headersResource,
            telephonyResource = telephonyResource
        )
    }

    @Provides
    fun provideAuthenticatorApiDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): AuthenticatorApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(
            AuthenticatorApiDefinition::class
        )
    }

    @Provides
    fun provideDeviceInfo(context: Context): AuthDataSource {
        // AuthDataSource is backed by a new CellularAuthorizationDataSource on the application
        // context.
        return CellularAuthorizationDataSource(context)
    }
}
