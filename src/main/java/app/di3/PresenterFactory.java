/*
 * Produces a JourneyBaseNavigator from a Navigator2 via HireModule.provideHireNavigator.
 * Navigator2 is also one of the two inputs of RouteProviderFactory, so one Navigator2 binding can
 * supply both navigators.
 */
package app.di3;

import app.hire.JourneyBaseNavigator;
import app.presentation.navigation.Navigator2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class PresenterFactory implements Factory<JourneyBaseNavigator> {
    public final HireModule module;
    public final Provider2<Navigator2> presenterSource;

    public PresenterFactory(HireModule module, Provider2<Navigator2> presenterSource) {
        this.module = module;
        this.presenterSource = presenterSource;
    }

    public static PresenterFactory create(HireModule module,
                                          Provider2<Navigator2> presenterSource) {
        return new PresenterFactory(module, presenterSource);
    }

    public static JourneyBaseNavigator provide(HireModule module, Navigator2 presenterSource) {
        return Preconditions2.checkNotNull(module.provideHireNavigator(presenterSource));
    }

    @Override public JourneyBaseNavigator get() {
        // Each call does one Navigator2 lookup, and the resulting navigator is not kept.
        return provide(module, presenterSource.get());
    }
}
