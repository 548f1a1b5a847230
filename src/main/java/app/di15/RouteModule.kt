/*
 * Builds route access in three layers: a Retrofit RouteApiDefinition aimed at the environment's
 * server URL, a RouteDataSource that exposes it as RouteApi, and a RouteRepository over that. No
 * provider is scoped, so each injection creates new instances.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.route.RouteApi
import app.route.RouteRepository
import com.cydaza.rider.data.route.RouteApiDefinition
import dagger.Module
import dagger.Provides
import route2.RouteDataSource

@Module
class RouteModule {

    @Provides
    fun provideRouteApi(definition: RouteApiDefinition): RouteApi {
        return RouteDataSource(definition)
    }

    @Provides
    fun provideRouteApiDefinition(environment: Environment2, client: ApiClient): RouteApiDefinition =
        RetrofitServiceFactory(url = environment.serverApiUrl, cydazaApiClient = client)
            .createService(RouteApiDefinition::class)

    @Provides
    fun provideRouteRepository(routeApi: RouteApi): RouteRepository = RouteRepository(routeApi = routeApi)
}
