/*
 * Builds an EstimatedUserDemandDataSource by passing an EstimatedUserDemandResource and a
 * SchedulerProvider to UserDemandModule.provideGetEstimatedUserDemandUseCase. get pulls one value
 * from each Provider2 and forwards both to the static provide, which a caller already holding the
 * values can use directly.
 */
package app.di.demand;

import demand.estimate.EstimatedUserDemandDataSource;
import demand.estimate.EstimatedUserDemandResource;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import scheduling.SchedulerProvider;

public final class DemandProviderFactory implements Factory<EstimatedUserDemandDataSource> {
    public final UserDemandModule module;
    public final Provider2<EstimatedUserDemandResource> demandProvider;
    /**
     * Supplies the SchedulerProvider, the second module argument; the type argument, not the field
     * name, says what it holds.
     */
    public final Provider2<SchedulerProvider> settingsProvider;

    public DemandProviderFactory(UserDemandModule module,
                                 Provider2<EstimatedUserDemandResource> demandProvider,
                                 Provider2<SchedulerProvider> settingsProvider
    ) {
        this.module = module;
        this.demandProvider = demandProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DemandProviderFactory create(UserDemandModule module,
                                               Provider2<EstimatedUserDemandResource> demandProvider,
                                               Provider2<SchedulerProvider> settingsProvider
    ) {
        return new DemandProviderFactory(module, demandProvider, settingsProvider);
    }

    public static EstimatedUserDemandDataSource provide(UserDemandModule module,
                                                        EstimatedUserDemandResource demandProvider,
                                                        SchedulerProvider settingsProvider) {
        // The module's result passes through Preconditions2.checkProvidesReturn before it is
        // returned.
        return Preconditions2.checkProvidesReturn(module.provideGetEstimatedUserDemandUseCase(demandProvider, settingsProvider));
    }

    @Override
    public EstimatedUserDemandDataSource get() {
        // Java evaluates arguments left to right, so demandProvider is resolved before
        // settingsProvider; if the first throws, the second is never asked.
        return provide(module, demandProvider.get(), settingsProvider.get());
    }
}
