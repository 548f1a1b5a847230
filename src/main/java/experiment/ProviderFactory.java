/*
 * Supplies the user remote settings query by delegating to the experiment module, which holds the
 * construction logic; this class only forwards the dependencies. It is abstract and has no
 * instance members, so callers use the static provide method directly, without creating an
 * instance.
 */
package experiment;

import analytics2.AnalyticsTracker;
import app.remotesettings2.RemoteSettingsRepository;
import app.remotesettings2.UserRemoteSettingsQuery;
import experiments.ExperimentResource;
import featureflag2.FeatureFlagResource;
import di.c_2;
import di.Preconditions2;

public abstract class ProviderFactory implements c_2<UserRemoteSettingsQuery> {

    /**
     * Passes the four dependencies to the module's provideExperiments in the same order, then
     * returns the result through Preconditions2.checkProvidesReturn.
     */
    public static UserRemoteSettingsQuery provide(
            ExperimentModule instance,
            RemoteSettingsRepository repository,
            FeatureFlagResource featureFlagResource,
            AnalyticsTracker analytics,
            ExperimentResource experimentResource
    ) {
        UserRemoteSettingsQuery result = instance.provideExperiments(
                repository,
                featureFlagResource,
                analytics,
                experimentResource
        );
        return Preconditions2.checkProvidesReturn(result);
    }
}
