package app.di15;

import app.loyalty4.LevelsBenefitsSource;
import loyalty3.LoyaltyUseCase;

/**
 * Yields LevelsBenefitsSource from LoyaltyModule.provideLoyaltyHistory, fed by one LoyaltyUseCase.
 */
public final class SessionStoreFactory implements gg0.c_2<LevelsBenefitsSource> {
    public final LoyaltyModule module;
    public final gg0.f<LoyaltyUseCase> provider;

    public SessionStoreFactory(LoyaltyModule module, gg0.f<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionStoreFactory create(LoyaltyModule loyaltyModule, gg0.f<LoyaltyUseCase> provider) {
        return new SessionStoreFactory(loyaltyModule, provider);
    }

    public static LevelsBenefitsSource provideSessionStore(LoyaltyModule loyaltyModule, LoyaltyUseCase provider) {
        return gg0.e_2.e(loyaltyModule.provideLoyaltyHistory(provider));
    }

    /**
     * Every call fetches the use case and calls the module again. No instance is kept.
     */
    @Override
    public LevelsBenefitsSource get() {
        return provideSessionStore(module, provider.get());
    }
}
