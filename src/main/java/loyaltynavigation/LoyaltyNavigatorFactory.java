/*
 * Wires LoyaltyNavigationModule to its two inputs. get() takes one Navigator2 and one UrlNavigator
 * from the stored providers and passes them to the static provide(). provide() calls the module's
 * provideLoyaltyNavigator and returns that result through Preconditions2.checkProvidesReturn.
 * create() only builds the factory from the same three arguments.
 */
package loyaltynavigation;

import app.loyalty.navigation.LoyaltyNavigationModule;
import app.loyalty.navigation.LoyaltyNavigator;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds the LoyaltyNavigator through LoyaltyNavigationModule. Each get() asks both providers
 * again, so nothing is held here.
 */
public final class LoyaltyNavigatorFactory implements c_2<LoyaltyNavigator> {
  public final LoyaltyNavigationModule module;

  public final Provider<Navigator2> activityNavigatorProvider;

  public final Provider<UrlNavigator> webNavigatorProvider;

  public LoyaltyNavigatorFactory(LoyaltyNavigationModule module,
      Provider<Navigator2> activityNavigatorProvider, Provider<UrlNavigator> webNavigatorProvider) {
    this.module = module;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.webNavigatorProvider = webNavigatorProvider;
  }

  @Override
  public LoyaltyNavigator get() {
    // The providers are read in argument order: the activity navigator first, then the web
    // navigator.
    return provide(module, activityNavigatorProvider.get(), webNavigatorProvider.get());
  }

  public static LoyaltyNavigatorFactory create(LoyaltyNavigationModule module,
      Provider<Navigator2> activityNavigatorProvider, Provider<UrlNavigator> webNavigatorProvider) {
    return new LoyaltyNavigatorFactory(module, activityNavigatorProvider, webNavigatorProvider);
  }

  /**
   * Because it is static, this build step can run without a factory, given a module and both
   * navigators directly.
   */
  public static LoyaltyNavigator provide(LoyaltyNavigationModule instance, Navigator2 activityNavigator,
      UrlNavigator webNavigator) {
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyNavigator(activityNavigator, webNavigator));
  }
}
