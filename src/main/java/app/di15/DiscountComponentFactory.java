package app.di15;

import app.loyalty4.PartnerUniqueCodeRepository;
import loyalty3.LoyaltyUseCase;

/**
 * Yields PartnerUniqueCodeRepository from LoyaltyModule.provideLoyaltyBalance, whose only input is
 * a LoyaltyUseCase.
 */
public final class DiscountComponentFactory implements gg0.c_2<PartnerUniqueCodeRepository> {
    public final LoyaltyModule module;
    public final gg0.f<LoyaltyUseCase> provider;

    public DiscountComponentFactory(LoyaltyModule module, gg0.f<LoyaltyUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DiscountComponentFactory create(LoyaltyModule loyaltyModule, gg0.f<LoyaltyUseCase> provider) {
        return new DiscountComponentFactory(loyaltyModule, provider);
    }

    public static PartnerUniqueCodeRepository provideDiscountComponent(LoyaltyModule loyaltyModule, LoyaltyUseCase provider) {
        return gg0.e_2.e(loyaltyModule.provideLoyaltyBalance(provider));
    }

    /**
     * Every call fetches the use case again and invokes the module. Nothing is cached in this
     * class.
     */
    @Override
    public PartnerUniqueCodeRepository get() {
        return provideDiscountComponent(module, provider.get());
    }
}
