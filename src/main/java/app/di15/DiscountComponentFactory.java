/*
 * Supplies a PartnerUniqueCodeRepository from LoyaltyModule.provideLoyaltyBalance, fed by a
 * LoyaltyUseCase. get() resolves the provider and delegates to the static
 * provideDiscountComponent. The same LoyaltyUseCase type also feeds SessionComponentFactory,
 * SessionStoreFactory and TripComponentFactory, and each of them reaches a different LoyaltyModule
 * method.
 */
package app.di15;

import app.loyalty4.PartnerUniqueCodeRepository;
import loyalty3.LoyaltyUseCase;

public final class DiscountComponentFactory implements di.c_2<PartnerUniqueCodeRepository> {
    public final LoyaltyModule module;
    public final dagger.internal.Provider<LoyaltyUseCase> provider;

    public DiscountComponentFactory(LoyaltyModule module, dagger.internal.Provider<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DiscountComponentFactory create(LoyaltyModule loyaltyModule, dagger.internal.Provider<LoyaltyUseCase> provider) {
        return new DiscountComponentFactory(loyaltyModule, provider);
    }

    public static PartnerUniqueCodeRepository provideDiscountComponent(LoyaltyModule loyaltyModule, LoyaltyUseCase provider) {
        return di.Preconditions2.checkProvidesReturn(loyaltyModule.provideLoyaltyBalance(provider));
    }

    @Override
    public PartnerUniqueCodeRepository get() {
        return provideDiscountComponent(module, provider.get());
    }
}
