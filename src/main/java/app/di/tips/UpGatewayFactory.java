/*
 * Maps a TipsResource to a TipAmountSource through TipsModule.provideTipsState. The static
 * provideUpGateway does the work, and get() feeds it from the stored holder.
 */
package app.di.tips;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipAmountSource;
import tips2.TipsResource;

public final class UpGatewayFactory implements c_2<TipAmountSource> {
    public final TipsModule module;
    public final Provider<TipsResource> upComponentProvider;

    public UpGatewayFactory(TipsModule tipsModule, Provider<TipsResource> provider2) {
        this.module = tipsModule;
        this.upComponentProvider = provider2;
    }

    public static UpGatewayFactory create(TipsModule tipsModule, Provider<TipsResource> provider2) {
        return new UpGatewayFactory(tipsModule, provider2);
    }

    public static TipAmountSource provideUpGateway(TipsModule tipsModule, TipsResource tipsResource) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsState(tipsResource));
    }

    @Override
    public TipAmountSource get() {
        // The holder is resolved on every call before the module is reached, so a holder that
        // throws ends the call without any module call being made.
        return provideUpGateway(this.module, this.upComponentProvider.get());
    }
}
