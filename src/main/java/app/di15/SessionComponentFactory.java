/*
 * Supplies a SubmitLoyaltyParams from LoyaltyModule.provideLoyaltyAvailability, fed by a
 * LoyaltyUseCase. get() resolves the provider and delegates to the static provideSessionComponent,
 * which returns the module's result through di.Preconditions2.checkProvidesReturn. The factory
 * keeps nothing between calls.
 */
package app.di15;

import app.loyalty4.SubmitLoyaltyParams;
import loyalty3.LoyaltyUseCase;

public final class SessionComponentFactory implements di.c_2<SubmitLoyaltyParams> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<LoyaltyUseCase> provider;

    public SessionComponentFactory(LoyaltyModule module, dagger.internal.Provider<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionComponentFactory create(LoyaltyModule module, dagger.internal.Provider<LoyaltyUseCase> provider) {
        return new SessionComponentFactory(module, provider);
    }

    public static SubmitLoyaltyParams provideSessionComponent(LoyaltyModule module, LoyaltyUseCase provider) {
        return di.Preconditions2.checkProvidesReturn(module.provideLoyaltyAvailability(provider));
    }

    @Override
    public SubmitLoyaltyParams get() {
        // The provider is asked on every call rather than once at construction.
        return provideSessionComponent(module, provider.get());
    }
}
