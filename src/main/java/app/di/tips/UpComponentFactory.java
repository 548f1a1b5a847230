/*
 * Turns a TipsApi, the type TipsUseCaseFactory returns, into the TipsResource that
 * UpGatewayFactory, UpRepositoryFactory, UpServiceFactory and UpStoreFactory all take as input,
 * via TipsModule.provideTipsResource.
 */
package app.di.tips;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipsApi;
import tips2.TipsResource;

public final class UpComponentFactory implements c_2<TipsResource> {
    public final TipsModule module;
    public final Provider<TipsApi> tipsApiProvider;

    public UpComponentFactory(TipsModule tipsModule, Provider<TipsApi> provider2) {
        this.module = tipsModule;
        this.tipsApiProvider = provider2;
    }

    public static UpComponentFactory create(TipsModule tipsModule, Provider<TipsApi> provider2) {
        return new UpComponentFactory(tipsModule, provider2);
    }

    /**
     * Usable without any holder when a TipsApi is already in hand; get() makes this same call with
     * the holder's value.
     */
    public static TipsResource provideUpComponent(TipsModule tipsModule, TipsApi tipsApi) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsResource(tipsApi));
    }

    @Override
    public TipsResource get() {
        return provideUpComponent(this.module, this.tipsApiProvider.get());
    }
}
