/*
 * Supplies the QuaneVanService by passing an AssetHolder, a JourneyRepository, a
 * JourneyController, a TimerFactory and a SchedulerProvider2 to
 * AsStateModule.provideASStateService. The five providers are stored at construction and resolved
 * only inside get(), which then calls the static provideMibeNixStateManager. The first three
 * inputs match the outputs of MibeNixStateRepositoryFactory, MibeNixStateDataSourceFactory and
 * MibeNixStateActionDataSourceFactory, so this factory sits at the end of the AsStateModule types.
 */
package app.mibenix.di;

import app.asset.AssetHolder;
import app.journey.state.QuaneVanService;
import app.journey2.JourneyController;
import app.journey2.JourneyRepository;
import app.util.TimerFactory;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

/**
 * Builds the QuaneVanService from five dependencies. Three of them, AssetHolder,
 * JourneyRepository and JourneyController, are the output types of the other AsStateModule
 * factories.
 */
public final class MibeNixStateManagerFactory implements c_2<QuaneVanService>
{

    public final AsStateModule module;

    /**
     * repositoryProvider yields the AssetHolder, dataSourceProvider the JourneyRepository,
     * actionDataSourceProvider the JourneyController and clientProvider the TimerFactory;
     * configProvider yields the scheduler.
     */
    public final Provider<AssetHolder> repositoryProvider;
    public final Provider<JourneyRepository> dataSourceProvider;
    public final Provider<JourneyController> actionDataSourceProvider;
    public final Provider<TimerFactory> clientProvider;
    public final Provider<SchedulerProvider2> configProvider;

    public MibeNixStateManagerFactory(AsStateModule module, Provider<AssetHolder> repositoryProvider, Provider<JourneyRepository> dataSourceProvider, Provider<JourneyController> actionDataSourceProvider, Provider<TimerFactory> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.actionDataSourceProvider = actionDataSourceProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static MibeNixStateManagerFactory create(AsStateModule module, Provider<AssetHolder> repositoryProvider, Provider<JourneyRepository> dataSourceProvider, Provider<JourneyController> actionDataSourceProvider, Provider<TimerFactory> clientProvider, Provider<SchedulerProvider2> configProvider)
    {
        return new MibeNixStateManagerFactory(module, repositoryProvider, dataSourceProvider, actionDataSourceProvider, clientProvider, configProvider);
    }

    public static QuaneVanService provideMibeNixStateManager(AsStateModule module, AssetHolder assetHolder, JourneyRepository journeyRepository, JourneyController journeyController, TimerFactory timerFactory, SchedulerProvider2 scheduler)
    {
        // The five values go to provideASStateService in this method's parameter order, and the
        // result passes through Preconditions2.checkProvidesReturn.
        return Preconditions2.checkProvidesReturn(module.provideASStateService(assetHolder, journeyRepository, journeyController, timerFactory, scheduler));
    }

    @Override
    public QuaneVanService get()
    {
        // The five provider lookups run left to right on each call; if one throws, the earlier
        // lookups have already run and the module is not called.
        return provideMibeNixStateManager(module, repositoryProvider.get(), dataSourceProvider.get(), actionDataSourceProvider.get(), clientProvider.get(), configProvider.get());
    }
}
