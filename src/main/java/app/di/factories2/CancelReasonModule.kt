/*
 * Wires the cancel-reason feature for Dagger as a chain: the environment's server URL and the
 * ApiClient build a Retrofit service, a repository wraps it as RiderCancelReasonApi, and a
 * RiderCancelReasonResource wraps that. Both the reason provider and the reason submitter are
 * built on that resource type, and together with analytics and schedulers they feed
 * CancelReasonPresenter. No method carries a scope annotation, so Dagger calls each provider
 * whenever its type is requested.
 */
package app.di.factories2

import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import app.cancel.RiderCancelReasonRepository
import app.environment2.Environment2
import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition
import dagger.Module
import dagger.Provides
import rider.cancelreason.CancelReasonProvider
import rider.cancelreason.CancelReasonProviderImpl
import rider.cancelreason.CancelReasonSubmitter
import rider.cancelreason.CancelReasonSubmitterImpl
import rider.cancelreason.RiderCancelReasonApi
import rider.cancelreason.RiderCancelReasonResource
import scheduling.SchedulerProvider2

@Module
class CancelReasonModule {

    @Provides
    fun provideRiderCancelReasonApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): RiderCancelReasonApiDefinition {
        // The base URL comes from environment.serverApiUrl, so requests go to whichever server
        // that environment points at.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(RiderCancelReasonApiDefinition::class)
    }

    @Provides
    fun provideCancelReasonApi(
        riderCancelReasonApiDefinition: RiderCancelReasonApiDefinition
    ): RiderCancelReasonApi {
        return RiderCancelReasonRepository(riderCancelReasonApiDefinition)
    }

    @Provides
    fun provideGetRiderCancelReasons(
        riderCancelReasonResource: RiderCancelReasonResource
    ): CancelReasonProvider {
        return CancelReasonProviderImpl(riderCancelReasonResource)
    }

    @Provides
    fun provideSendRiderCancelReason(
        riderCancelReasonResource: RiderCancelReasonResource
    ): CancelReasonSubmitter {
        return CancelReasonSubmitterImpl(riderCancelReasonResource)
    }

    @Provides
    fun provideRiderCancelReasonResource(
        riderCancelReasonApi: RiderCancelReasonApi
    ): RiderCancelReasonResource {
        return RiderCancelReasonResource(riderCancelReasonApi)
    }

    @Provides
    fun provideRiderCancelReasonPresenter(
        sendRiderCancelReason: CancelReasonSubmitter,
        getRiderCancelReasonsUseCase: CancelReasonProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): CancelReasonPresenter {
        // Arguments are reordered to match the presenter constructor, which takes the provider
        // before the submitter.
        return CancelReasonPresenter(
            getRiderCancelReasonsUseCase,
            sendRiderCancelReason,
            analyticsService,
            threadScheduler
        )
    }
}
