/*
 * Maps a TipsResource to the TipWithKindSource that UpViewModelFactory takes as its fifth
 * dependency, through TipsModule.provideTipsSender.
 */
package app.di.tips;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipWithKindSource;
import tips2.TipsResource;

public final class UpStoreFactory implements c_2<TipWithKindSource> {
    public final TipsModule module;
    public final Provider<TipsResource> upComponentProvider;

    public UpStoreFactory(TipsModule tipsModule, Provider<TipsResource> provider2) {
        this.module = tipsModule;
        this.upComponentProvider = provider2;
    }

    public static UpStoreFactory create(TipsModule tipsModule, Provider<TipsResource> provider2) {
        return new UpStoreFactory(tipsModule, provider2);
    }

    public static TipWithKindSource provideUpStore(TipsModule tipsModule, TipsResource tipsResource) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsSender(tipsResource));
    }

    @Override
    public TipWithKindSource get() {
        // Each call reads the holder and calls provideTipsSender anew; any reuse of the
        // TipWithKindSource comes from the holder or the module, not from this class.
        return provideUpStore(this.module, this.upComponentProvider.get());
    }
}
