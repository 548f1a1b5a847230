/*
 * Turns a UserDemandApiDefinition, the type UserDemandApiFactory produces, into an
 * EstimatedUserDemandApi, the type DemandUseCaseFactory consumes, by calling
 * UserDemandModule.provideUserDemandApi.
 */
package app.di.demand;

import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;

import demand.estimate.EstimatedUserDemandApi;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class DemandRepositoryFactory implements Factory<EstimatedUserDemandApi> {
    public final UserDemandModule module;
    public final Provider2<UserDemandApiDefinition> apiProvider;

    public DemandRepositoryFactory(UserDemandModule module,
                                   Provider2<UserDemandApiDefinition> apiProvider
    ) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DemandRepositoryFactory create(UserDemandModule module,
                                                 Provider2<UserDemandApiDefinition> apiProvider
    ) {
        return new DemandRepositoryFactory(module, apiProvider);
    }

    public static EstimatedUserDemandApi provide(UserDemandModule module,
                                                 UserDemandApiDefinition apiProvider) {
        // Static and given a resolved definition, so a caller holding the value can skip the
        // Provider2 step.
        return Preconditions2.checkProvidesReturn(module.provideUserDemandApi(apiProvider));
    }

    @Override
    public EstimatedUserDemandApi get() {
        // Nothing is kept between calls: each get resolves apiProvider again and repeats the
        // module call.
        return provide(module, apiProvider.get());
    }
}
