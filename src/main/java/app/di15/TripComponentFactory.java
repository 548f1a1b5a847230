/*
 * Supplies a LoyaltyInfoSource from LoyaltyModule.provideLoyaltyStatus, fed by a LoyaltyUseCase.
 * get() resolves the provider and delegates to the static provideTripComponent, which returns the
 * module's result through di.Preconditions2.checkProvidesReturn. The factory keeps nothing between
 * calls.
 */
package app.di15;

import app.loyalty4.LoyaltyInfoSource;
import loyalty3.LoyaltyUseCase;

public final class TripComponentFactory implements di.c_2<LoyaltyInfoSource> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<LoyaltyUseCase> provider;

    public TripComponentFactory(LoyaltyModule module, dagger.internal.Provider<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TripComponentFactory create(LoyaltyModule loyaltyModule, dagger.internal.Provider<LoyaltyUseCase> provider) {
        return new TripComponentFactory(loyaltyModule, provider);
    }

    public static LoyaltyInfoSource provideTripComponent(LoyaltyModule loyaltyModule, LoyaltyUseCase provider) {
        return di.Preconditions2.checkProvidesReturn(loyaltyModule.provideLoyaltyStatus(provider));
    }

    @Override
    public LoyaltyInfoSource get() {
        // The provider is asked on every call rather than once at construction.
        return provideTripComponent(module, provider.get());
    }
}
