/*
 * Dagger module that builds the discounts network path: Retrofit creates a DiscountsApiDefinition
 * for the environment's server URL using the shared ApiClient. DiscountsRepository then wraps it
 * as the DiscountsApi that the rest of the graph uses.
 */
package com.cydaza.rider.presentation.vouchers.injector

import app.environment2.Environment
import api.ApiClient
import api.RetrofitServiceFactory
import app.discounts.DiscountsRepository
import discounts.DiscountsApi
import com.cydaza.rider.data.discounts.DiscountsApiDefinition
import dagger.Module
import dagger.Provides

@Module
class DiscountsApiModule {

  @Provides
  fun provideDiscountsApi(definition: DiscountsApiDefinition): DiscountsApi =
      DiscountsRepository(
          api = definition
      )

  /**
   * This provider is unscoped, so each request builds a new RetrofitServiceFactory and a new
   * service, cast to the definition type.
   */
  @Provides
  fun provideDiscountsApiDefinition(
      environment: Environment,
      client: ApiClient
  ): DiscountsApiDefinition =
      RetrofitServiceFactory(
          url = environment.serverApiUrl,
          cydazaApiClient = client
      ).createService(DiscountsApiDefinition::class) as DiscountsApiDefinition

}
