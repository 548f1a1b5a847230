/*
 * Builds a BlacklistPresenter on demand by calling NavigationModule.providePresenter with one
 * value from each of ten providers. create or the constructor captures the module and the
 * providers once. Each later get call then pulls from all ten providers in the fixed parameter
 * order and returns the module's result after passing it through
 * Preconditions2.checkProvidesReturn.
 */
package navigation2;

import analytics2.AnalyticsTracker;
import app.chatroom.AuthenticatorProcessStarter;
import app.journey.routing.TravelStateNavigator;
import app.util.TimerFactory;
import account.UserBlacklistQuery;
import blacklistinfo.BlacklistNavigator;
import blacklistinfo.BlacklistPresenter;
import viewstate.ViewStateLookup;
import devicePosition.DevicePositionSource;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class JourneyPresenterFactory
implements c_2<BlacklistPresenter> {
    public final NavigationModule module;
    /**
     * Field names do not match what they supply: dataProvider gives the DevicePositionSource,
     * reporterProvider the SchedulerProvider2, tracerProvider the TimerFactory and mapperProvider
     * the ViewStateLookup, so match fields by type argument, not by name.
     */
    public final Provider<DevicePositionSource> dataProvider;
    public final Provider<SchedulerProvider2> reporterProvider;
    public final Provider<TimerFactory> tracerProvider;
    public final Provider<UserBlacklistQuery> serviceProvider;
    public final Provider<TravelStateNavigator> paymentProvider;
    /**
     * Supplies the BlacklistNavigator, the same type that PresenterFactory in this package
     * produces.
     */
    public final Provider<BlacklistNavigator> presenterProvider;
    public final Provider<ReachabilityStatusSource> analyticsProvider;
    public final Provider<ViewStateLookup> mapperProvider;
    public final Provider<AnalyticsTracker> repositoryProvider;
    public final Provider<AuthenticatorProcessStarter> configProvider;

    /**
     * Parameter order differs from field declaration order. Each parameter carries its own
     * Provider type argument, so passing two in swapped positions fails to compile instead of
     * miswiring.
     */
    public JourneyPresenterFactory(NavigationModule navigationModule, Provider<AnalyticsTracker> repositoryProvider, Provider<BlacklistNavigator> presenterProvider, Provider<AuthenticatorProcessStarter> configProvider, Provider<DevicePositionSource> dataProvider, Provider<UserBlacklistQuery> serviceProvider, Provider<TravelStateNavigator> paymentProvider, Provider<ViewStateLookup> mapperProvider, Provider<TimerFactory> tracerProvider, Provider<SchedulerProvider2> reporterProvider, Provider<ReachabilityStatusSource> analyticsProvider) {
        this.module = navigationModule;
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.paymentProvider = paymentProvider;
        this.mapperProvider = mapperProvider;
        this.tracerProvider = tracerProvider;
        this.reporterProvider = reporterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Only forwards its arguments to the constructor in the same order.
     */
    public static JourneyPresenterFactory create(NavigationModule navigationModule, Provider<AnalyticsTracker> repositoryProvider, Provider<BlacklistNavigator> presenterProvider, Provider<AuthenticatorProcessStarter> configProvider, Provider<DevicePositionSource> dataProvider, Provider<UserBlacklistQuery> serviceProvider, Provider<TravelStateNavigator> paymentProvider, Provider<ViewStateLookup> mapperProvider, Provider<TimerFactory> tracerProvider, Provider<SchedulerProvider2> reporterProvider, Provider<ReachabilityStatusSource> analyticsProvider) {
        return new JourneyPresenterFactory(navigationModule, repositoryProvider, presenterProvider, configProvider, dataProvider, serviceProvider, paymentProvider, mapperProvider, tracerProvider, reporterProvider, analyticsProvider);
    }

    /**
     * Serves callers that already hold the ten resolved values; its argument order is the order
     * providePresenter receives them.
     */
    public static BlacklistPresenter newInstance(NavigationModule navigationModule, AnalyticsTracker analyticsTracker, BlacklistNavigator blacklistNavigator, AuthenticatorProcessStarter authenticatorProcessStarter, DevicePositionSource devicePositionSource, UserBlacklistQuery userBlacklistQuery, TravelStateNavigator travelStateNavigator, ViewStateLookup viewStateLookup, TimerFactory timerFactory, SchedulerProvider2 schedulerProvider2, ReachabilityStatusSource reachabilityStatusSource) {
        return Preconditions2.checkProvidesReturn(navigationModule.providePresenter(analyticsTracker, blacklistNavigator, authenticatorProcessStarter, devicePositionSource, userBlacklistQuery, travelStateNavigator, viewStateLookup, timerFactory, schedulerProvider2, reachabilityStatusSource));
    }

    @Override
    public BlacklistPresenter get() {
        // The module is reused as is, but each provider's get is called again on every request,
        // left to right. A provider that throws stops the ones after it, and providePresenter is
        // never reached.
        return JourneyPresenterFactory.newInstance(this.module, this.repositoryProvider.get(), this.presenterProvider.get(), this.configProvider.get(), this.dataProvider.get(), this.serviceProvider.get(), this.paymentProvider.get(), this.mapperProvider.get(), this.tracerProvider.get(), this.reporterProvider.get(), this.analyticsProvider.get());
    }
}
