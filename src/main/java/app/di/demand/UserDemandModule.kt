/*
 * Wires the user-demand stack for Dagger as one chain. A Retrofit service is built, wrapped as the
 * estimated-demand API, then as a resource, then as a repository, and finally handed to the
 * bottom-sheet ViewModel with analytics. No provider is scoped, so each injection builds a fresh
 * chain.
 */
package app.di.demand

import androidx.lifecycle.ViewModel
import app.environment2.Environment
import api.ApiClient
import api.RetrofitServiceFactory
import analytics2.AnalyticsTracker
import demand.api.UserDemandDataSource
import demand.estimate.EstimatedUserDemandApi
import demand.estimate.EstimatedUserDemandDataSource
import demand.estimate.EstimatedUserDemandRepository
import demand.estimate.EstimatedUserDemandResource
import dralafen.ui.DralaFenBottomSheetViewModel
import scheduling.SchedulerProvider
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition
import dagger.Module
import dagger.Provides

@Module
class UserDemandModule {

    /**
     * The Retrofit base URL comes from the environment's server API URL, and requests go through
     * the shared ApiClient.
     */
    @Provides
    fun provideUserDemandApiDefinition(environment: Environment, client: ApiClient): UserDemandApiDefinition =
        RetrofitServiceFactory(environment.serverApiUrl, client).createService(UserDemandApiDefinition::class)

    @Provides
    fun provideUserDemandApi(definition: UserDemandApiDefinition): EstimatedUserDemandApi =
        UserDemandDataSource(definition)

    @Provides
    fun provideUserDemandResource(api: EstimatedUserDemandApi): EstimatedUserDemandResource =
        EstimatedUserDemandResource(api)

    /**
     * The repository is bound under the data-source type, which is what the ViewModel provider
     * asks for.
     */
    @Provides
    fun provideGetEstimatedUserDemandUseCase(
        resource: EstimatedUserDemandResource,
        threadScheduler: SchedulerProvider
    ): EstimatedUserDemandDataSource = EstimatedUserDemandRepository(resource, threadScheduler)

    /**
     * The ViewModel is bound as plain ViewModel, so any other unqualified ViewModel binding in the
     * same component is a duplicate-binding error.
     */
    @Provides
    fun provideUserDemandViewModel(
        getEstimatedUserDemandUseCase: EstimatedUserDemandDataSource,
        analyticsService: AnalyticsTracker
    ): ViewModel = DralaFenBottomSheetViewModel(getEstimatedUserDemandUseCase, analyticsService)
}
