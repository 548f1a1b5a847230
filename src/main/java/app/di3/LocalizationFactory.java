/*
 * Produces a TransitionInfoChecker from a MigratingKeyValueStore via
 * HireModule.provideTransitionInfoRepository. The store is the only input besides the module.
 * get() fetches it from localeSource and defers to the static provide without keeping a result.
 */
package app.di3;

import app.transition2.TransitionInfoChecker;

import storage.migration.MigratingKeyValueStore;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class LocalizationFactory implements Factory<TransitionInfoChecker> {
    public final HireModule module;
    public final Provider2<MigratingKeyValueStore> localeSource;

    public LocalizationFactory(HireModule module,
                               Provider2<MigratingKeyValueStore> localeSource) {
        this.module = module;
        this.localeSource = localeSource;
    }

    public static LocalizationFactory create(HireModule module,
                                             Provider2<MigratingKeyValueStore> localeSource) {
        return new LocalizationFactory(module, localeSource);
    }

    /**
     * Accepts a store that is already built, so the checker can be created without a provider
     * lookup.
     */
    public static TransitionInfoChecker provide(HireModule module,
                                                MigratingKeyValueStore localeSource) {
        return Preconditions2.checkNotNull(module.provideTransitionInfoRepository(localeSource));
    }

    @Override public TransitionInfoChecker get() {
        return provide(module, localeSource.get());
    }
}
