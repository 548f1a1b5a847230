/*
 * Assembles a SecondaryMenuSource through MenuModule.provideMenuSecondaryInteractor from six
 * inputs: a SecondaryMenuProvider2, a String-keyed ReactiveCache of SecondaryMenu, a
 * PositionSupplier, a MenuItemsRepository, a PendingUsersCountContract and an IsLoyaltyAvailable.
 * Each input is held as a provider field. get() resolves all six and hands them to the static
 * provideSecondaryMenuViewModel, which returns the module result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di15;

import com.cydaza.rider.domain.menu.SecondaryMenu;

import app.cache.ReactiveCache;
import app.loyalty4.IsLoyaltyAvailable;
import menu3.MenuItemsRepository;
import menu3.PositionSupplier;
import app.company2.PendingUsersCountContract;
import menu.SecondaryMenuProvider2;
import menu.SecondaryMenuSource;

public final class SecondaryMenuViewModelFactory implements di.c_2<SecondaryMenuSource> {
    public final MenuModule module;
    /**
     * The numbered provider names skip menuProvider, so firstProvider through fifthProvider are
     * not argument positions. The actual order is first, menu, second, third, fourth, fifth.
     */
    public final dagger.internal.Provider<SecondaryMenuProvider2> firstProvider;
    public final dagger.internal.Provider<ReactiveCache<String, SecondaryMenu>> menuProvider;
    public final dagger.internal.Provider<PositionSupplier> secondProvider;
    public final dagger.internal.Provider<MenuItemsRepository> thirdProvider;
    public final dagger.internal.Provider<PendingUsersCountContract> fourthProvider;
    public final dagger.internal.Provider<IsLoyaltyAvailable> fifthProvider;

    /**
     * All six providers are stored without being resolved, so nothing is fetched until get() runs.
     */
    public SecondaryMenuViewModelFactory(MenuModule menuModule, dagger.internal.Provider<SecondaryMenuProvider2> firstProvider, dagger.internal.Provider<ReactiveCache<String, SecondaryMenu>> menuProvider, dagger.internal.Provider<PositionSupplier> secondProvider, dagger.internal.Provider<MenuItemsRepository> thirdProvider, dagger.internal.Provider<PendingUsersCountContract> fourthProvider, dagger.internal.Provider<IsLoyaltyAvailable> fifthProvider) {
        this.module = menuModule;
        this.firstProvider = firstProvider;
        this.menuProvider = menuProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static SecondaryMenuViewModelFactory create(MenuModule menuModule, dagger.internal.Provider<SecondaryMenuProvider2> firstProvider, dagger.internal.Provider<ReactiveCache<String, SecondaryMenu>> menuProvider, dagger.internal.Provider<PositionSupplier> secondProvider, dagger.internal.Provider<MenuItemsRepository> thirdProvider, dagger.internal.Provider<PendingUsersCountContract> fourthProvider, dagger.internal.Provider<IsLoyaltyAvailable> fifthProvider) {
        return new SecondaryMenuViewModelFactory(menuModule, firstProvider, menuProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    public static SecondaryMenuSource provideSecondaryMenuViewModel(MenuModule menuModule, SecondaryMenuProvider2 cachingSecondaryMenuDataSource, ReactiveCache<String, SecondaryMenu> secondaryMenuMapUpdateRepository, PositionSupplier navigationMenuItemsPositioner, MenuItemsRepository navigationStore, PendingUsersCountContract PendingUserCountUseCase, IsLoyaltyAvailable loyaltyAvailability) {
        return di.Preconditions2.checkProvidesReturn(menuModule.provideMenuSecondaryInteractor(cachingSecondaryMenuDataSource, secondaryMenuMapUpdateRepository, navigationMenuItemsPositioner, navigationStore, PendingUserCountUseCase, loyaltyAvailability));
    }

    @Override
    public SecondaryMenuSource get() {
        // Arguments are evaluated left to right, so the providers are asked in the module's
        // parameter order. If one throws, the ones after it are not asked and the module is not
        // called.
        return provideSecondaryMenuViewModel(module, firstProvider.get(), menuProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }
}
