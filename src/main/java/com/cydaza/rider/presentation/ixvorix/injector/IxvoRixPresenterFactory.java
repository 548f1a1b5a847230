/*
 * Produces the StatusUseCase that feeds the IxvoRix view model. The factory keeps IxvoRixModule
 * and providers for BetaDistributionApi and BetaRecordsStore. get() resolves both and passes them
 * to provideInstance, which calls the module's provideUpdateBetaUseCase and returns its result
 * through di.Preconditions2.checkProvidesReturn. In DaggerIxvoRixActivityComponent both providers
 * read from the UserComponent.
 */
package com.cydaza.rider.presentation.ixvorix.injector;

import appdistribution.BetaDistributionApi;
import appdistribution.BetaRecordsStore;
import appdistribution.StatusUseCase;
import di.Factory;
import dagger.internal.Provider;

public final class IxvoRixPresenterFactory implements Factory<StatusUseCase> {
    public final IxvoRixModule module;

    public final Provider<BetaDistributionApi> betaDistributionApiProvider2;

    public final Provider<BetaRecordsStore> betaRecordsStoreProvider2;

    public IxvoRixPresenterFactory(IxvoRixModule module,
                                      Provider<BetaDistributionApi> betaDistributionApiProvider2,
                                      Provider<BetaRecordsStore> betaRecordsStoreProvider2) {
        this.module = module;
        this.betaDistributionApiProvider2 = betaDistributionApiProvider2;
        this.betaRecordsStoreProvider2 = betaRecordsStoreProvider2;
    }

    public static IxvoRixPresenterFactory create(IxvoRixModule module,
                                                    Provider<BetaDistributionApi> betaDistributionApiProvider2,
                                                    Provider<BetaRecordsStore> betaRecordsStoreProvider2) {
        return new IxvoRixPresenterFactory(module, betaDistributionApiProvider2, betaRecordsStoreProvider2);
    }

    /**
     * The API comes first and the records store second, matching provideUpdateBetaUseCase.
     */
    public static StatusUseCase provideInstance(IxvoRixModule module,
                                                BetaDistributionApi betaDistributionApi, BetaRecordsStore betaRecordsStore) {
        return di.Preconditions2.checkProvidesReturn(module.provideUpdateBetaUseCase(betaDistributionApi, betaRecordsStore));
    }

    /**
     * Resolves the API provider before the records-store provider. Nothing is cached, so each call
     * yields whatever the module returns on a fresh call.
     */
    @Override
    public StatusUseCase get() {
        return provideInstance(module, betaDistributionApiProvider2.get(), betaRecordsStoreProvider2.get());
    }
}
