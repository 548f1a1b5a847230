/*
 * Dagger module that supplies UserRemoteSettingsQuery as a UserRemoteSettingsUseCase built from
 * remote settings, feature flags, analytics and experiment resources. The provider has no scope
 * annotation, so each injection gets a new instance.
 */
package experiment

import dagger.Module
import dagger.Provides
import experiments.ExperimentResource
import analytics2.AnalyticsTracker
import featureflag2.FeatureFlagResource
import app.remotesettings2.RemoteSettingsRepository
import app.remotesettings2.UserRemoteSettingsQuery
import app.remotesettings2.UserRemoteSettingsUseCase

@Module
class ExperimentModule {
    @Provides
    fun provideExperiments(
        remoteSettings: RemoteSettingsRepository,
        featureFlagResource: FeatureFlagResource,
        analyticsService: AnalyticsTracker,
        experimentResource: ExperimentResource,
    ): UserRemoteSettingsQuery {
        // The constructor takes the feature flag resource first and the remote settings second,
        // the reverse of this method's parameter order.
        return UserRemoteSettingsUseCase(
            featureFlagResource,
            remoteSettings,
            analyticsService,
            experimentResource
        )
    }
}
