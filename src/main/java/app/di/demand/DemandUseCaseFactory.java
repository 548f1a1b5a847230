/*
 * Supplies an EstimatedUserDemandResource by passing an EstimatedUserDemandApi, as built by
 * DemandRepositoryFactory, to UserDemandModule.provideUserDemandResource. Its output type is the
 * first input of DemandProviderFactory, which puts it in the middle of the demand chain.
 */
package app.di.demand;

import demand.estimate.EstimatedUserDemandApi;
import demand.estimate.EstimatedUserDemandResource;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class DemandUseCaseFactory implements Factory<EstimatedUserDemandResource> {
    public final UserDemandModule module;
    /**
     * Supplies the EstimatedUserDemandApi that becomes the module's only argument.
     */
    public final Provider2<EstimatedUserDemandApi> repositoryProvider;

    public DemandUseCaseFactory(UserDemandModule module,
                                Provider2<EstimatedUserDemandApi> repositoryProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static DemandUseCaseFactory create(UserDemandModule module,
                                              Provider2<EstimatedUserDemandApi> repositoryProvider
    ) {
        return new DemandUseCaseFactory(module, repositoryProvider);
    }

    public static EstimatedUserDemandResource provide(UserDemandModule module,
                                                      EstimatedUserDemandApi repositoryProvider) {
        return Preconditions2.checkProvidesReturn(module.provideUserDemandResource(repositoryProvider));
    }

    @Override
    public EstimatedUserDemandResource get() {
        // No result is cached, so a second get repeats both the provider lookup and the module
        // call.
        return provide(module, repositoryProvider.get());
    }
}
