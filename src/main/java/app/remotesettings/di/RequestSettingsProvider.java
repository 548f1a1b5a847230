/*
 * Supplies the RemoteSettingsSync that RemoteSettingsModule.provideRemoteSettingsUpdater builds
 * from a scheduler provider, the settings repository, an analytics tracker and an experiment
 * resource. get() resolves all four providers on every call and passes them, together with the
 * module, to the static method in that fixed order.
 */
package app.remotesettings.di;

import com.cydaza.rider.remotesettings.RemoteSettingsModule;

import app.remotesettings2.RemoteSettingsRepository;
import app.remotesettings2.RemoteSettingsSync;
import analytics2.AnalyticsTracker;
import experiments.ExperimentResource;
import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class RequestSettingsProvider implements Factory<RemoteSettingsSync> {
    private final RemoteSettingsModule module;
    private final Provider<AnalyticsTracker> trackerProvider;
    /**
     * Holds the RemoteSettingsRepository provider, whose result is passed as the second
     * dependency.
     */
    private final Provider<RemoteSettingsRepository> valuesProvider;
    private final Provider<SchedulerProvider2> schedulerProvider;
    private final Provider<ExperimentResource> experimentProvider;

    /**
     * Parameters run scheduler, repository, tracker, experiment, the same order that
     * provideRequestSettings takes and that get() passes.
     */
    public RequestSettingsProvider(RemoteSettingsModule remoteSettingsModule, Provider<SchedulerProvider2> schedulerProvider, Provider<RemoteSettingsRepository> valuesProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ExperimentResource> experimentProvider) {
        this.module = remoteSettingsModule;
        this.schedulerProvider = schedulerProvider;
        this.valuesProvider = valuesProvider;
        this.trackerProvider = trackerProvider;
        this.experimentProvider = experimentProvider;
    }

    public static RemoteSettingsSync provideRequestSettings(RemoteSettingsModule remoteSettingsModule, SchedulerProvider2 schedulerProvider, RemoteSettingsRepository remoteSettingsRepository, AnalyticsTracker analyticsTracker, ExperimentResource experimentResource) {
        return Preconditions.e(remoteSettingsModule.provideRemoteSettingsUpdater(schedulerProvider, remoteSettingsRepository, analyticsTracker, experimentResource));
    }

    @Override
    public RemoteSettingsSync get() {
        // Providers are resolved left to right, so if building the scheduler throws, the later
        // three are never asked.
        return provideRequestSettings(this.module, this.schedulerProvider.get(), this.valuesProvider.get(), this.trackerProvider.get(), this.experimentProvider.get());
    }
}
