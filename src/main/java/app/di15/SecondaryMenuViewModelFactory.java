package app.di15;

import com.cydaza.rider.domain.menu.SecondaryMenu;

import app.cache.ReactiveCache;
import app.loyalty4.IsLoyaltyAvailable;
import menu3.MenuItemsRepository;
import menu3.PositionSupplier;
import app.company2.PendingUsersCountContract;
import secondarymenu.CachingSecondaryMenuDataSource;
import menu.SecondaryMenuSource;

/**
 * Assembles the SecondaryMenuSource from six inputs through
 * MenuModule.provideMenuSecondaryInteractor.
 */
public final class SecondaryMenuViewModelFactory implements gg0.c_2<SecondaryMenuSource> {
    public final MenuModule module;
    public final gg0.f<CachingSecondaryMenuDataSource> firstProvider;
    /**
     * menuProvider sits second, between firstProvider and secondProvider, matching its position in
     * the module call.
     */
    public final gg0.f<ReactiveCache<String, SecondaryMenu>> menuProvider;
    public final gg0.f<PositionSupplier> secondProvider;
    public final gg0.f<MenuItemsRepository> thirdProvider;
    public final gg0.f<PendingUsersCountContract> fourthProvider;
    public final gg0.f<IsLoyaltyAvailable> fifthProvider;

    public SecondaryMenuViewModelFactory(MenuModule menuModule, gg0.f<CachingSecondaryMenuDataSource> firstProvider, gg0.f<ReactiveCache<String, SecondaryMenu>> menuProvider, gg0.f<PositionSupplier> secondProvider, gg0.f<MenuItemsRepository> thirdProvider, gg0.f<PendingUsersCountContract> fourthProvider, gg0.f<IsLoyaltyAvailable> fifthProvider) {
        this.module = menuModule;
        this.firstProvider = firstProvider;
        this.menuProvider = menuProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static SecondaryMenuViewModelFactory create(MenuModule menuModule, gg0.f<CachingSecondaryMenuDataSource> firstProvider, gg0.f<ReactiveCache<String, SecondaryMenu>> menuProvider, gg0.f<PositionSupplier> secondProvider, gg0.f<MenuItemsRepository> thirdProvider, gg0.f<PendingUsersCountContract> fourthProvider, gg0.f<IsLoyaltyAvailable> fifthProvider) {
        return new SecondaryMenuViewModelFactory(menuModule, firstProvider, menuProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Parameter order must match provideMenuSecondaryInteractor: data source, menu cache,
     * positioner, items repository, pending-user count, loyalty availability.
     */
    public static SecondaryMenuSource provideSecondaryMenuViewModel(MenuModule menuModule, CachingSecondaryMenuDataSource cachingSecondaryMenuDataSource, ReactiveCache<String, SecondaryMenu> secondaryMenuMapUpdateRepository, PositionSupplier navigationMenuItemsPositioner, MenuItemsRepository navigationStore, PendingUsersCountContract PendingUserCountUseCase, IsLoyaltyAvailable loyaltyAvailability) {
        return gg0.e_2.e(menuModule.provideMenuSecondaryInteractor(cachingSecondaryMenuDataSource, secondaryMenuMapUpdateRepository, navigationMenuItemsPositioner, navigationStore, PendingUserCountUseCase, loyaltyAvailability));
    }

    /**
     * Runs get() on all six fields, left to right, on every call, so each field is read once per
     * result.
     */
    @Override
    public SecondaryMenuSource get() {
        return provideSecondaryMenuViewModel(module, firstProvider.get(), menuProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }
}
