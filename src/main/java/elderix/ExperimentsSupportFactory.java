/*
 * Builds the ExperimentResource from a RemoteSettingsRepository and the merged ReactiveCache via
 * ExperimentsModule.provideExperimentResource. The cache is the type ExperimentsMapFactory
 * returns. The resource is what the variant provider, initializer, setter and use-case factories
 * take.
 */
package elderix;

import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.experiments.ExperimentsModule;

import app.cache.ReactiveCache;
import app.remotesettings2.RemoteSettingsRepository;
import experiments.ExperimentResource;

public abstract class ExperimentsSupportFactory implements di.c_2<ExperimentResource> {
    public static ExperimentResource create(ExperimentsModule experimentsModule, RemoteSettingsRepository remoteSettingsRepository, ReactiveCache<String, ExperimentIdentifiable> reactiveCache) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideExperimentResource(remoteSettingsRepository, reactiveCache));
    }
}
