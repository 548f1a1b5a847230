package com.cydaza.rider.loyalty.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import com.cydaza.rider.loyalty.data.api.BenefitsPerLevelApiDefinition
import com.cydaza.rider.loyalty.data.api.CydazaClubHomeApiDefinition
import com.cydaza.rider.loyalty.data.api.EnrollmentApiDefinition
import dagger.Module
import dagger.Provides

/**
 * The Cydaza Club's API definitions. No scope, so every request builds a new Retrofit service against
 * environment.serverApiUrl with the injected (the user's) ApiClient; their paths start at the host's root.
 */
@Module
class CydazaClubModule {

    @Provides
    fun provideCydazaClubHomeApiDefinition(
        environment: Environment,
        client: ApiClient
    ): CydazaClubHomeApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(CydazaClubHomeApiDefinition::class)

    @Provides
    fun provideEnrollmentApiDefinition(
        environment: Environment,
        client: ApiClient
    ): EnrollmentApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(EnrollmentApiDefinition::class)

    @Provides
    fun provideBenefitsPerLevelApiDefinition(
        environment: Environment,
        client: ApiClient
    ): BenefitsPerLevelApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(BenefitsPerLevelApiDefinition::class)
}
