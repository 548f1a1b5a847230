/*
 * Second link of the tips chain: it turns a TipsApiClientDefinition, the type TipsApiClientFactory
 * returns, into a TipsApi via TipsModule.provideTipsApi.
 */
package app.di.tips;

import com.cydaza.rider.data.tips.TipsApiClientDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipsApi;

public final class TipsUseCaseFactory implements c_2<TipsApi> {
    public final TipsModule module;
    public final Provider<TipsApiClientDefinition> tipsApiClientDefinitionProvider;

    public TipsUseCaseFactory(TipsModule tipsModule, Provider<TipsApiClientDefinition> provider2) {
        this.module = tipsModule;
        this.tipsApiClientDefinitionProvider = provider2;
    }

    public static TipsUseCaseFactory create(TipsModule tipsModule, Provider<TipsApiClientDefinition> provider2) {
        return new TipsUseCaseFactory(tipsModule, provider2);
    }

    public static TipsApi provideTipsUseCase(TipsModule tipsModule, TipsApiClientDefinition tipsApiClientDefinition) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsApi(tipsApiClientDefinition));
    }

    @Override
    public TipsApi get() {
        // Each call resolves the holder again and asks the module again; nothing is stored between
        // calls, so reuse depends on the holder and the module.
        return provideTipsUseCase(this.module, this.tipsApiClientDefinitionProvider.get());
    }
}
