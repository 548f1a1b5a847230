/*
 * Produces a BlacklistNavigator from NavigationModule.provideActivityNavigator, given a Navigator2
 * and a ViewStateSink drawn from two providers on each get call; the module's result passes
 * through Preconditions2.checkProvidesReturn.
 */
package navigation2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;
import blacklistinfo.BlacklistNavigator;
import viewstate.ViewStateSink;

public final class PresenterFactory
implements c_2<BlacklistNavigator> {
    public final NavigationModule module;
    /**
     * Despite its name, this supplies the ViewStateSink, which newInstance receives as
     * futureSource; sessionProvider supplies the Navigator2.
     */
    public final Provider<ViewStateSink> locationProvider;
    public final Provider<Navigator2> sessionProvider;

    public PresenterFactory(NavigationModule navigationModule, Provider<Navigator2> sessionProvider, Provider<ViewStateSink> locationProvider) {
        this.module = navigationModule;
        this.sessionProvider = sessionProvider;
        this.locationProvider = locationProvider;
    }

    public static PresenterFactory create(NavigationModule navigationModule, Provider<Navigator2> sessionProvider, Provider<ViewStateSink> locationProvider) {
        return new PresenterFactory(navigationModule, sessionProvider, locationProvider);
    }

    public static BlacklistNavigator newInstance(NavigationModule navigationModule, Navigator2 navigator2, ViewStateSink futureSource) {
        return Preconditions2.checkProvidesReturn(navigationModule.provideActivityNavigator(navigator2, futureSource));
    }

    @Override
    public BlacklistNavigator get() {
        // The Navigator2 is requested before the ViewStateSink, matching the module method's
        // argument order.
        return PresenterFactory.newInstance(this.module, this.sessionProvider.get(), this.locationProvider.get());
    }
}
