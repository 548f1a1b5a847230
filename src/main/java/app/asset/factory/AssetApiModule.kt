/*
 * Dagger module that builds the asset API chain. A Retrofit service for GetAssetsApiDefinition is
 * created against the environment's server URL and the injected ApiClient. It is wrapped in
 * SurroundingAssetsApiRepository as the AvailableAssetsApi, which in turn feeds
 * AvailableAssetsResource.
 */
package app.asset.factory

import api.ApiClient
import api.RetrofitServiceFactory
import app.assets.AvailableAssetsApi
import app.assets.AvailableAssetsResource
import app.environment2.Environment
import com.cydaza.movo.data.asset.GetAssetsApiDefinition
import dagger.Module
import dagger.Provides
import api.assets.SurroundingAssetsApiRepository

@Module
class AssetApiModule {

    @Provides
    fun provideGetAssetsApiDefinition(environment: Environment, client: ApiClient) =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(GetAssetsApiDefinition::class)

    @Provides
    fun provideAssetsApi(
        definition: GetAssetsApiDefinition
    ): AvailableAssetsApi = SurroundingAssetsApiRepository(definition)

    @Provides
    fun provideAssetsResource(api: AvailableAssetsApi) =
        AvailableAssetsResource(api)
}
