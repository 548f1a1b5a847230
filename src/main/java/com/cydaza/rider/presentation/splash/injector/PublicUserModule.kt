/*
 * Provides the user token repository backed by a Retrofit PublicUserRetrievalApiDefinition. The
 * repository's calls therefore go through that definition's endpoints on serverApiUrl.
 */
package com.cydaza.rider.presentation.splash.injector

import api.RetrofitServiceFactory
import app.environment2.Environment
import app.environment.ClientConfigWithTrustOverride
import app.user.UserRetrievalRepositoryImpl
import app.user3.UserTokenRepository
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import dagger.Module
import dagger.Provides

@Module
class PublicUserModule {

    @Provides
    fun provideUserRetrievalRepository(
        definition: PublicUserRetrievalApiDefinition
    ): UserTokenRepository = UserRetrievalRepositoryImpl(definition)

    /**
     * The Retrofit client here is ClientConfigWithTrustOverride, not the ApiClient used by the
     * other service definitions in these modules.
     */
    @Provides
    fun providePublicUserRetrievalApi(
        environment: Environment,
        client: ClientConfigWithTrustOverride
    ): PublicUserRetrievalApiDefinition = RetrofitServiceFactory(
        url = environment.serverApiUrl,
        cydazaApiClient = client
    ).createService(PublicUserRetrievalApiDefinition::class)
}
