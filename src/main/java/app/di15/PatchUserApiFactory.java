/*
 * Supplies a PatchUserApiDefinition built by UserApiModule.providePatchUserApi from an
 * Environment2 and an ApiClientBuilder. get() resolves both providers, environment first, and
 * passes them to the static providePatchUserApi. Its result comes back through
 * di.Preconditions2.checkProvidesReturn, and nothing is cached between calls.
 */
package app.di15;

import com.cydaza.rider.data.user.PatchUserApiDefinition;

import app.environment2.Environment2;
import app.environment.ApiClientBuilder;

public final class PatchUserApiFactory implements di.c_2<PatchUserApiDefinition> {
    public final UserApiModule module;
    /**
     * clientProvider supplies the Environment2 and tokenProvider supplies the ApiClientBuilder,
     * and they are passed to the module in that argument order.
     */
    public final dagger.internal.Provider<Environment2> clientProvider;
    public final dagger.internal.Provider<ApiClientBuilder> tokenProvider;

    public PatchUserApiFactory(UserApiModule userApiModule, dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClientBuilder> tokenProvider) {
        this.module = userApiModule;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static PatchUserApiFactory create(UserApiModule userApiModule, dagger.internal.Provider<Environment2> clientProvider, dagger.internal.Provider<ApiClientBuilder> tokenProvider) {
        return new PatchUserApiFactory(userApiModule, clientProvider, tokenProvider);
    }

    public static PatchUserApiDefinition providePatchUserApi(UserApiModule userApiModule, Environment2 clientProvider, ApiClientBuilder tokenProvider) {
        return di.Preconditions2.checkProvidesReturn(userApiModule.providePatchUserApi(clientProvider, tokenProvider));
    }

    @Override
    public PatchUserApiDefinition get() {
        return providePatchUserApi(module, clientProvider.get(), tokenProvider.get());
    }
}
