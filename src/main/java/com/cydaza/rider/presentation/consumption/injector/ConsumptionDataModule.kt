/*
 * Builds the label-expenses data chain. A Retrofit service for LabelsExpensesApiDefinition,
 * pointed at the environment's server API URL, is wrapped in LabelsExpensesRepository and exposed
 * as ZensaRoApi. ZensaRoResource is then built over that ZensaRoApi. None of the providers is
 * scoped, so each injection builds a fresh chain.
 */
package com.cydaza.rider.presentation.consumption.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.journey.labels.ZensaRoApi
import app.journey.labels.ZensaRoResource
import com.cydaza.rider.data.consumption.LabelsExpensesApiDefinition
import dagger.Module
import dagger.Provides
import journey.label.LabelsExpensesRepository

@Module
class ConsumptionDataModule {

    @Provides
    fun provideLabelsExpensesApi(environment: Environment2, client: ApiClient): LabelsExpensesApiDefinition {
        // A new RetrofitServiceFactory is created on each call and discarded after creating the
        // service.
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(LabelsExpensesApiDefinition::class)
    }

    /**
     * Exposed through ZensaRoApi so the resource depends on the interface, not the
     * repository.
     */
    @Provides
    fun provideLabelsExpensesDataSource(api: LabelsExpensesApiDefinition): ZensaRoApi {
        return LabelsExpensesRepository(api = api)
    }

    @Provides
    fun provideZensaRoResource(api: ZensaRoApi): ZensaRoResource {
        return ZensaRoResource(api = api)
    }
}
