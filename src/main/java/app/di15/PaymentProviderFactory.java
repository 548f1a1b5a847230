/*
 * Supplies a ChallengeDetailsRepository from LoyaltyModule.provideLoyaltyRewards, fed by a
 * ChallengeDetailsUseCase. get() resolves the single provider and delegates to the static
 * providePaymentProvider, which returns the module's result through
 * di.Preconditions2.checkProvidesReturn. Unlike the LoyaltyUseCase-based factories beside it, this
 * factory takes a ChallengeDetailsUseCase as its input.
 */
package app.di15;

import app.loyalty4.ChallengeDetailsRepository;
import loyalty3.ChallengeDetailsUseCase;

public final class PaymentProviderFactory implements di.c_2<ChallengeDetailsRepository> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<ChallengeDetailsUseCase> provider;

    public PaymentProviderFactory(LoyaltyModule module, dagger.internal.Provider<ChallengeDetailsUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentProviderFactory create(LoyaltyModule loyaltyModule, dagger.internal.Provider<ChallengeDetailsUseCase> provider) {
        return new PaymentProviderFactory(loyaltyModule, provider);
    }

    public static ChallengeDetailsRepository providePaymentProvider(LoyaltyModule loyaltyModule, ChallengeDetailsUseCase provider) {
        return di.Preconditions2.checkProvidesReturn(loyaltyModule.provideLoyaltyRewards(provider));
    }

    @Override
    public ChallengeDetailsRepository get() {
        return providePaymentProvider(module, provider.get());
    }
}
