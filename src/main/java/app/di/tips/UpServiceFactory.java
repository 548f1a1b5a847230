/*
 * Maps a TipsResource to a TipOptionsSource through TipsModule.provideTipsSelection; get() reads
 * the stored holder and hands its value to the static provideUpService.
 */
package app.di.tips;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipOptionsSource;
import tips2.TipsResource;

public final class UpServiceFactory implements c_2<TipOptionsSource> {
    public final TipsModule module;
    public final Provider<TipsResource> upComponentProvider;

    public UpServiceFactory(TipsModule tipsModule, Provider<TipsResource> provider2) {
        this.module = tipsModule;
        this.upComponentProvider = provider2;
    }

    public static UpServiceFactory create(TipsModule tipsModule, Provider<TipsResource> provider2) {
        return new UpServiceFactory(tipsModule, provider2);
    }

    /**
     * Callable without an instance of this class: pass a module and a resolved TipsResource, and
     * the module's result comes back after Preconditions2.checkProvidesReturn.
     */
    public static TipOptionsSource provideUpService(TipsModule tipsModule, TipsResource tipsResource) {
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsSelection(tipsResource));
    }

    @Override
    public TipOptionsSource get() {
        return provideUpService(this.module, this.upComponentProvider.get());
    }
}
