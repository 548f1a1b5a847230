/*
 * Dagger module that builds the password recovery data chain: a Retrofit service for the API
 * definition, a data source that wraps it, and three use cases that share that data source and a
 * thread scheduler. The data source is bound under the BannerDataSource type, imported here as
 * PasswordRecovery. Dagger orders creation from the parameters, so the API definition exists
 * before the data source, and the data source before the use cases.
 */
package app.passwordrecovery.di

import app.environment.ClientConfigWithTrustOverride as ClientConfig
import app.environment2.Environment
import auth.passwordrecovery.PasswordRecoveryDataSource
import api.RetrofitServiceFactory
import com.cydaza.rider.data.authenticator.passwordrecovery.PasswordRecoveryApiDefinition
import password.recovery.RequestPasswordRecovery
import password.recovery.RequestPasswordRecoveryImpl
import password.recovery.ResetPassword
import password.recovery.ResetPasswordImpl
import password.recovery.ValidateRecovery
import password.recovery.ValidateRecoveryImpl
import app.banner.source.BannerDataSource as PasswordRecovery
import scheduling.ThreadScheduler as SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class PasswordRecoveryDataModule {

    /**
     * The base URL comes from the environment's serverApiUrl, and the client config is passed as
     * cydazaApiClient, so changing environment changes which server this service calls.
     */
    @Provides
    fun provideRecoveryApiDefinition(
        environment: Environment,
        client: ClientConfig
    ): PasswordRecoveryApiDefinition =
        RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(PasswordRecoveryApiDefinition::class)

    @Provides
    fun provideRecoveryApi(apiDefinition: PasswordRecoveryApiDefinition): PasswordRecovery =
        PasswordRecoveryDataSource(apiDefinition)

    /**
     * None of these providers has a scope annotation, so Dagger builds a new use case for every
     * injection.
     */
    @Provides
    fun provideSendRecoveryEmailUseCase(
        passwordRecoveryApi: PasswordRecovery,
        threadScheduler: SchedulerProvider
    ): ValidateRecovery =
        ValidateRecoveryImpl(passwordRecoveryApi, threadScheduler)


    @Provides
    fun provideCheckRecoveryCodeUseCase(
        passwordRecoveryApi: PasswordRecovery,
        threadScheduler: SchedulerProvider
    ): RequestPasswordRecovery =
        RequestPasswordRecoveryImpl(passwordRecoveryApi, threadScheduler)


    @Provides
    fun provideResendRecoveryCodeUseCase(
        passwordRecoveryApi: PasswordRecovery,
        threadScheduler: SchedulerProvider
    ): ResetPassword =
        ResetPasswordImpl(passwordRecoveryApi, threadScheduler)

}
