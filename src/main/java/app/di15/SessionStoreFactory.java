/*
 * Supplies a LevelsBenefitsSource from LoyaltyModule.provideLoyaltyHistory, fed by a
 * LoyaltyUseCase. get() resolves the provider and delegates to the static provideSessionStore,
 * which returns the module's result through di.Preconditions2.checkProvidesReturn. The factory
 * keeps nothing between calls.
 */
package app.di15;

import app.loyalty4.LevelsBenefitsSource;
import loyalty3.LoyaltyUseCase;

public final class SessionStoreFactory implements di.c_2<LevelsBenefitsSource> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<LoyaltyUseCase> provider;

    public SessionStoreFactory(LoyaltyModule module, dagger.internal.Provider<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionStoreFactory create(LoyaltyModule loyaltyModule, dagger.internal.Provider<LoyaltyUseCase> provider) {
        return new SessionStoreFactory(loyaltyModule, provider);
    }

    public static LevelsBenefitsSource provideSessionStore(LoyaltyModule loyaltyModule, LoyaltyUseCase provider) {
        return di.Preconditions2.checkProvidesReturn(loyaltyModule.provideLoyaltyHistory(provider));
    }

    @Override
    public LevelsBenefitsSource get() {
        // The provider is asked on every call rather than once at construction.
        return provideSessionStore(module, provider.get());
    }
}
