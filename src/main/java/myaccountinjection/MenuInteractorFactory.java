/*
 * Supplies the MenuItemsUseCase built by MyAccountNavigationModule.provideMyAccountSections from a
 * MenuItemAvailabilityChecker. get() pulls the checker from its provider and passes it, with the
 * module, to the static provide. provide returns the module's result after
 * Preconditions2.checkProvidesReturn. create just calls the constructor.
 */
package myaccountinjection;

import app.menu.MenuItemsUseCase;
import app.myaccount.di.MyAccountNavigationModule;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import menu3.MenuItemAvailabilityChecker;

/**
 * Builds a MenuItemsUseCase through MyAccountNavigationModule.provideMyAccountSections.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class MenuInteractorFactory implements c_2<MenuItemsUseCase> {
  public final MyAccountNavigationModule module;

  /**
   * The field name speaks of hiding remote menu items, but the value is whatever the
   * MenuItemAvailabilityChecker provider returns. Apart from the module itself, it is the only
   * input.
   */
  public final Provider<MenuItemAvailabilityChecker> shouldHideRemoteMenuItemProvider;

  public MenuInteractorFactory(MyAccountNavigationModule module, Provider<MenuItemAvailabilityChecker> shouldHideRemoteMenuItemProvider) {
    this.module = module;
    this.shouldHideRemoteMenuItemProvider = shouldHideRemoteMenuItemProvider;
  }

  @Override
  public MenuItemsUseCase get() {
    return provide(module, shouldHideRemoteMenuItemProvider.get());
  }

  public static MenuInteractorFactory create(MyAccountNavigationModule module, Provider<MenuItemAvailabilityChecker> shouldHideRemoteMenuItemProvider) {
    return new MenuInteractorFactory(module, shouldHideRemoteMenuItemProvider);
  }

  public static MenuItemsUseCase provide(MyAccountNavigationModule instance, MenuItemAvailabilityChecker shouldHideRemoteMenuItem) {
    return Preconditions2.checkProvidesReturn(instance.provideMyAccountSections(shouldHideRemoteMenuItem));
  }
}

