/*
 * Supplies a JourneyActionDispatcher by calling MibeNixModule.provideTravelStateSource with an
 * AlvaLinPresenter and a SchedulerProvider2. get() reads both providers and hands the values to
 * the static provideMibeNixRepository, the one place in this class where the module is called, so
 * a caller holding both values can call it directly.
 */
package app.mibenix.di;

import app.alvalin.AlvaLinPresenter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.control.JourneyActionDispatcher;
import scheduling.SchedulerProvider2;

/**
 * Builds a JourneyActionDispatcher from the AlvaLinPresenter and scheduler. Nothing is cached
 * here, so repeated get() calls repeat both provider lookups.
 */
public final class MibeNixRepositoryFactory implements c_2<JourneyActionDispatcher>
{

    public final MibeNixModule module;

    /**
     * Supplies the AlvaLinPresenter. configProvider supplies the SchedulerProvider2.
     */
    public final Provider<AlvaLinPresenter> contextProvider;
    /**
     * Its value becomes the second argument of provideTravelStateSource.
     */
    public final Provider<SchedulerProvider2> configProvider;

    public MibeNixRepositoryFactory(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<SchedulerProvider2> configProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static MibeNixRepositoryFactory create(MibeNixModule module, Provider<AlvaLinPresenter> contextProvider, Provider<SchedulerProvider2> configProvider)
    {
        return new MibeNixRepositoryFactory(module, contextProvider, configProvider);
    }

    public static JourneyActionDispatcher provideMibeNixRepository(MibeNixModule module, AlvaLinPresenter alvaLinPresenter, SchedulerProvider2 scheduler)
    {
        // The module method is provideTravelStateSource even though the factory and static method
        // carry repository names; its value passes through Preconditions2.checkProvidesReturn
        // before it is returned.
        return Preconditions2.checkProvidesReturn(module.provideTravelStateSource(alvaLinPresenter, scheduler));
    }

    @Override
    public JourneyActionDispatcher get()
    {
        // The presenter is fetched before the scheduler; if either provider throws, the module is
        // never called.
        return provideMibeNixRepository(module, contextProvider.get(), configProvider.get());
    }
}
