/*
 * Builds the TipsApiClientDefinition that starts the tips chain from an Environment2 and an
 * ApiClientBuilder, through TipsModule.provideTipsApiClientDefinition. get() resolves both holders
 * and calls the static provideTipsApiClient, which can also be called directly with values that
 * are already resolved.
 */
package app.di.tips;

import app.environment.ApiClientBuilder;
import app.environment2.Environment2;
import com.cydaza.rider.data.tips.TipsApiClientDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class TipsApiClientFactory implements c_2<TipsApiClientDefinition> {
    public final Provider<ApiClientBuilder> apiClientBuilderProvider;
    public final Provider<Environment2> environment2Provider;
    public final TipsModule module;

    /**
     * Stores holders by position: the second argument is the Environment2 holder and the third is
     * the ApiClientBuilder holder, even though the fields are declared in the other order.
     */
    public TipsApiClientFactory(TipsModule tipsModule, Provider<Environment2> provider2, Provider<ApiClientBuilder> provider22) {
        this.module = tipsModule;
        this.environment2Provider = provider2;
        this.apiClientBuilderProvider = provider22;
    }

    public static TipsApiClientFactory create(TipsModule tipsModule, Provider<Environment2> provider2, Provider<ApiClientBuilder> provider22) {
        return new TipsApiClientFactory(tipsModule, provider2, provider22);
    }

    public static TipsApiClientDefinition provideTipsApiClient(TipsModule tipsModule, Environment2 environment2, ApiClientBuilder apiClientBuilder) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsApiClientDefinition(environment2, apiClientBuilder));
    }

    @Override
    public TipsApiClientDefinition get() {
        return provideTipsApiClient(this.module, this.environment2Provider.get(), this.apiClientBuilderProvider.get());
    }
}
