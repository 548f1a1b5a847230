package app.di15;

import loyalty.LoyaltyLevelSource;
import loyaltylevel.LoyaltyLevelResource;

/**
 * Yields LoyaltyLevelResource from LoyaltyModule.provideLoyaltyLevel. Its input is a
 * LoyaltyLevelSource, not a LoyaltyUseCase.
 */
public final class RouteProviderFactory implements gg0.c_2<LoyaltyLevelResource> {
    public final LoyaltyModule module;
    public final gg0.f<LoyaltyLevelSource> provider;

    public RouteProviderFactory(LoyaltyModule module, gg0.f<LoyaltyLevelSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RouteProviderFactory create(LoyaltyModule loyaltyModule, gg0.f<LoyaltyLevelSource> provider) {
        return new RouteProviderFactory(loyaltyModule, provider);
    }

    public static LoyaltyLevelResource provideRouteProvider(LoyaltyModule loyaltyModule, LoyaltyLevelSource provider) {
        return gg0.e_2.e(loyaltyModule.provideLoyaltyLevel(provider));
    }

    /**
     * Fetches the level source on every call and invokes the module again.
     */
    @Override
    public LoyaltyLevelResource get() {
        return provideRouteProvider(module, provider.get());
    }
}
