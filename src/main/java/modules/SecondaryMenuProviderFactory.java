/*
 * Supplies the SecondaryMenuProvider2 through MenuModule.provideMenuSecondaryApi. Its inputs are a
 * MenuSecondaryApiClientDefinition, the same type MenuSecondaryApiClientDefinitionFactory
 * produces, and an AnalyticsTracker. get() fetches the definition first and the tracker second,
 * then delegates to the static provide. provide returns what Preconditions2.checkProvidesReturn
 * gives back for the module's value. create only calls the constructor.
 */
package modules;

import analytics2.AnalyticsTracker;
import app.di15.MenuModule;
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import menu.SecondaryMenuProvider2;

/**
 * Builds a SecondaryMenuProvider2 through MenuModule.provideMenuSecondaryApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class SecondaryMenuProviderFactory implements c_2<SecondaryMenuProvider2> {
  public final MenuModule module;

  public final Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiClientDefinitionProvider;

  public final Provider<AnalyticsTracker> analyticsServiceProvider;

  public SecondaryMenuProviderFactory(MenuModule module, Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiClientDefinitionProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.module = module;
    this.menuSecondaryApiClientDefinitionProvider = menuSecondaryApiClientDefinitionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SecondaryMenuProvider2 get() {
    return provide(module, menuSecondaryApiClientDefinitionProvider.get(), analyticsServiceProvider.get());
  }

  public static SecondaryMenuProviderFactory create(MenuModule module, Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiClientDefinitionProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new SecondaryMenuProviderFactory(module, menuSecondaryApiClientDefinitionProvider, analyticsServiceProvider);
  }

  public static SecondaryMenuProvider2 provide(MenuModule instance, MenuSecondaryApiClientDefinition menuSecondaryApiClientDefinition, AnalyticsTracker analyticsService) {
    // The module takes the definition and the tracker in the same order as provide. Because the
    // two types differ, swapping the provider fields in get() would not compile.
    return Preconditions2.checkProvidesReturn(instance.provideMenuSecondaryApi(menuSecondaryApiClientDefinition, analyticsService));
  }
}

