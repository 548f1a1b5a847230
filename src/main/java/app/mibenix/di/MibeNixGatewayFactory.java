/*
 * Supplies JourneyStopActions by calling MibeNixModule.provideJourneyCacheSource with an
 * AlvaLinPresenter, a Clearable and a SchedulerProvider2. The constructor and create() only store
 * the module and the three providers; get() resolves the providers and passes their values to the
 * static provideMibeNixGateway, whose result goes through Preconditions2.checkProvidesReturn.
 */
package app.mibenix.di;

import app.miverio.Clearable;
import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.control.JourneyStopActions;
import scheduling.SchedulerProvider2;

/**
 * Builds JourneyStopActions from a AlvaLinPresenter, a Clearable and a scheduler. Each one is
 * fetched from its provider on every get().
 */
public final class MibeNixGatewayFactory implements c_2<JourneyStopActions>
{

    public final MibeNixModule module;

    /**
     * contextProvider yields the AlvaLinPresenter and clientProvider yields the Clearable;
     * configProvider yields the scheduler.
     */
    public final Provider<AlvaLinPresenter> contextProvider;
    public final Provider<Clearable> clientProvider;
    public final Provider<SchedulerProvider2> configProvider;

    public MibeNixGatewayFactory(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<Clearable> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static MibeNixGatewayFactory create(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<Clearable> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        return new MibeNixGatewayFactory(module, contextProvider, clientProvider, configProvider);
    }

    public static JourneyStopActions provideMibeNixGateway(MibeNixModule module, AlvaLinPresenter alvaLinPresenter, Clearable clearable, SchedulerProvider2 scheduler)
    {
        // The module method called is provideJourneyCacheSource, not one named after the gateway,
        // so look for that name when tracing where JourneyStopActions is built.
        return Preconditions2.checkProvidesReturn(module.provideJourneyCacheSource(alvaLinPresenter, clearable, scheduler));
    }

    @Override
    public JourneyStopActions get()
    {
        // Providers are read in the order presenter, Clearable, scheduler, matching the parameter
        // order of provideMibeNixGateway; if one throws, the later ones are not read.
        return provideMibeNixGateway(module, contextProvider.get(), clientProvider.get(), configProvider.get());
    }
}
