/*
 * Maps a TipsResource to a TipOrderSource through TipsModule.provideTipsSelectionProvider. It
 * shares its input type with three sibling factories but calls a different module method.
 */
package app.di.tips;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import tips2.TipOrderSource;
import tips2.TipsResource;

public final class UpRepositoryFactory implements c_2<TipOrderSource> {
    public final TipsModule module;
    public final Provider<TipsResource> upComponentProvider;

    public UpRepositoryFactory(TipsModule tipsModule, Provider<TipsResource> provider2) {
        this.module = tipsModule;
        this.upComponentProvider = provider2;
    }

    public static UpRepositoryFactory create(TipsModule tipsModule, Provider<TipsResource> provider2) {
        return new UpRepositoryFactory(tipsModule, provider2);
    }

    public static TipOrderSource provideUpRepository(TipsModule tipsModule, TipsResource tipsResource) {
        // provideTipsSelectionProvider here and provideTipsSelection in UpServiceFactory are
        // separate module methods with different result types, TipOrderSource here and
        // TipOptionsSource there.
        return Preconditions2.checkProvidesReturn(tipsModule.provideTipsSelectionProvider(tipsResource));
    }

    @Override
    public TipOrderSource get() {
        return provideUpRepository(this.module, this.upComponentProvider.get());
    }
}
