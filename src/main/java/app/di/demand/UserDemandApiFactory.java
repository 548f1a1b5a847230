/*
 * Creates the UserDemandApiDefinition at the root of the demand chain from an Environment2 and an
 * ApiClient via UserDemandModule.provideUserDemandApiDefinition; DemandRepositoryFactory takes
 * this type as its input.
 */
package app.di.demand;

import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;

import api.ApiClient;

import app.environment2.Environment2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class UserDemandApiFactory implements Factory<UserDemandApiDefinition> {
    public final UserDemandModule module;
    /**
     * Supplies the Environment2, the first module argument; the field name does not name this
     * type.
     */
    public final Provider2<Environment2> retrofitProvider;
    /**
     * Supplies the ApiClient, the second module argument.
     */
    public final Provider2<ApiClient> clientProvider;

    public UserDemandApiFactory(UserDemandModule module,
                                Provider2<Environment2> retrofitProvider,
                                Provider2<ApiClient> clientProvider
    ) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    public static UserDemandApiFactory create(UserDemandModule module,
                                              Provider2<Environment2> retrofitProvider,
                                              Provider2<ApiClient> clientProvider
    ) {
        return new UserDemandApiFactory(module, retrofitProvider, clientProvider);
    }

    public static UserDemandApiDefinition provide(UserDemandModule module,
                                                  Environment2 retrofitProvider, ApiClient clientProvider) {
        // Static, so a caller with concrete values can build the definition without wrapping them
        // in Provider2.
        return Preconditions2.checkProvidesReturn(module.provideUserDemandApiDefinition(retrofitProvider, clientProvider));
    }

    @Override
    public UserDemandApiDefinition get() {
        // Both providers are queried on every call in argument order, the Environment2 first and
        // then the ApiClient.
        return provide(module, retrofitProvider.get(), clientProvider.get());
    }
}
