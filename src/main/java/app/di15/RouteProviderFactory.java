/*
 * Wraps LoyaltyModule.provideLoyaltyLevel so that it can be reached through a provider. Two types
 * share the name LoyaltyLevelSource: the imported one is the input. The result type is written
 * with its full package name because the simple name already refers to the import.
 */
package app.di15;

import app.loyalty4.LoyaltyLevelSource;

/**
 * Yields app.loyalty3.LoyaltyLevelSource from LoyaltyModule.provideLoyaltyLevel. Its input is a
 * LoyaltyLevelSource, not a LoyaltyUseCase.
 */
public final class RouteProviderFactory implements di.c_2<app.loyalty3.LoyaltyLevelSource> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<LoyaltyLevelSource> provider;

    public RouteProviderFactory(LoyaltyModule module, dagger.internal.Provider<LoyaltyLevelSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RouteProviderFactory create(LoyaltyModule loyaltyModule, dagger.internal.Provider<LoyaltyLevelSource> provider) {
        return new RouteProviderFactory(loyaltyModule, provider);
    }

    public static app.loyalty3.LoyaltyLevelSource provideRouteProvider(LoyaltyModule loyaltyModule, LoyaltyLevelSource provider) {
        return di.Preconditions2.checkProvidesReturn(loyaltyModule.provideLoyaltyLevel(provider));
    }

    @Override
    public app.loyalty3.LoyaltyLevelSource get() {
        // The provider's value is passed straight in, and no result is stored, so each call asks
        // the module again.
        return provideRouteProvider(module, provider.get());
    }
}
