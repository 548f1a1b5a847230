package admin.featureflags

import dagger.Module
import dagger.Provides
import featureflag2.AllFeatureFlagsUseCase
import featureflag2.AllFeatureFlagsUseCaseContract
import featureflag2.FeatureFlagResource
import scheduling.SchedulerProvider2

/**
 * Provides instances of the domain objects necessary to build the [FeatureFlagsPresenter] class.
 */
@Module
class FeatureFlagsModule {

    /**
     * Binds the contract to the concrete use case, so the presenter depends only on
     * AllFeatureFlagsUseCaseContract.
     */
    @Provides
    fun provideRemoteFeatureFlagsUseCase(
        threadScheduler: SchedulerProvider2,
        featureFlagResource: FeatureFlagResource
    ): AllFeatureFlagsUseCaseContract {
        return AllFeatureFlagsUseCase(threadScheduler, featureFlagResource)
    }
}
