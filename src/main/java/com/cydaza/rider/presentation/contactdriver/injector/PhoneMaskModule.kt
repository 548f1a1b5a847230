/*
 * Dagger module that builds the phone-mask chain from the bottom up. It creates a Retrofit service
 * for PhoneMaskApiDefinition aimed at the environment's server API URL, then a repository over
 * that service, a resource over the repository, and finally the use case over the resource. Each
 * binding is @Reusable, so Dagger may cache and share an instance but does not promise a single
 * one.
 */
package com.cydaza.rider.presentation.contactdriver.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import com.cydaza.rider.data.phonemask.PhoneMaskApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import phonemask.PhoneMaskRepository
import phonemask.PhoneMaskRepositoryImpl
import phonemask.PhoneMaskResource
import phonemask.PhoneMaskUseCase
import phonemask.PhoneMaskUseCaseImpl

@Module
class PhoneMaskModule {

    @Provides
    @Reusable
    fun providePhoneMaskUseCase(
        phoneMaskResource: PhoneMaskResource
    ): PhoneMaskUseCase =
        PhoneMaskUseCaseImpl(
            phoneMaskResource
        )

    @Provides
    @Reusable
    fun providePhoneMaskRepository(
        phoneMaskApiClientDefinition: PhoneMaskApiDefinition
    ): PhoneMaskRepository =
        PhoneMaskRepositoryImpl(
            phoneMaskApiClientDefinition
        )

    @Provides
    @Reusable
    fun provideApiDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment
    ): PhoneMaskApiDefinition =
        RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClient
        ).createService(PhoneMaskApiDefinition::class)

    @Provides
    @Reusable
    fun providePhoneMaskResource(
        phoneMaskApi: PhoneMaskRepository
    ): PhoneMaskResource =
        PhoneMaskResource(
            phoneMaskApi
        )
}
