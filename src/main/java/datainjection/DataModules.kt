package datainjection

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import dagger.Module
import dagger.Provides

/** The rider's server: its API address from the environment, called with the rider's own client. */
@Module
class DataSourceModule {

    @Provides
    fun provideRetrofitServiceFactory(environment: Environment2, apiClient: ApiClient): RetrofitServiceFactory =
        RetrofitServiceFactory(environment.serverApiUrl, apiClient)
}

/** The Cydaza Go screen keeps no data of its own: its state comes from the subscription API (ServiceModule). */
@Module
class DataModule
