/*
 * Produces a ViewModel from an EstimatedUserDemandDataSource and an analytics2.AnalyticsTracker
 * through UserDemandModule.provideUserDemandViewModel. It ends the demand chain: its data-source
 * input is the type DemandProviderFactory builds.
 */
package app.di.demand;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import demand.estimate.EstimatedUserDemandDataSource;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Typed Factory<ViewModel>, so callers see only the androidx base class and must cast to reach
 * anything the module's concrete model adds.
 */
public final class DemandViewModelFactory implements Factory<ViewModel> {
    public final UserDemandModule module;
    public final Provider2<EstimatedUserDemandDataSource> demandProvider;
    /**
     * Supplies the AnalyticsTracker, the module's second argument.
     */
    public final Provider2<AnalyticsTracker> clientProvider;

    public DemandViewModelFactory(UserDemandModule module,
                                  Provider2<EstimatedUserDemandDataSource> demandProvider,
                                  Provider2<AnalyticsTracker> clientProvider
    ) {
        this.module = module;
        this.demandProvider = demandProvider;
        this.clientProvider = clientProvider;
    }

    public static DemandViewModelFactory create(UserDemandModule module,
                                                Provider2<EstimatedUserDemandDataSource> demandProvider,
                                                Provider2<AnalyticsTracker> clientProvider
    ) {
        return new DemandViewModelFactory(module, demandProvider, clientProvider);
    }

    public static ViewModel provide(UserDemandModule module,
                                    EstimatedUserDemandDataSource demandProvider,
                                    AnalyticsTracker clientProvider
    ) {
        return Preconditions2.checkProvidesReturn(module.provideUserDemandViewModel(demandProvider, clientProvider));
    }

    @Override
    public ViewModel get() {
        // demandProvider resolves first because arguments are evaluated left to right, so a
        // failure anywhere in the data-source chain means the tracker is never requested.
        return provide(module, demandProvider.get(), clientProvider.get());
    }
}
