/*
 * Builds a ViewModel by passing seven dependencies to AirlineLoyaltyModule.provideViewModel. An
 * instance holds one module and seven providers. Each get pulls a value from every provider and
 * passes them to the static provide, and the component's view-model map reaches this code through
 * that get.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.chatroom.UserProfileRepository;

import app.presentation.navigation.Navigator2;

import app.strings.StringProvider;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class LoyaltyViewModelFactory implements Factory<ViewModel> {
    /**
     * Field names do not follow their types: navigatorProvider supplies the UserProfileRepository,
     * routeProvider the UserUpdateContract, and loyaltyProvider the CurrentUserRepository. The
     * constructor assigns each one by type.
     */
    public final AirlineLoyaltyModule module;
    public final Provider<Navigator2> presenterProvider;
    public final Provider<SchedulerProvider2> sessionProvider;
    public final Provider<AnalyticsTracker> schedulerProvider;
    public final Provider<UserProfileRepository> navigatorProvider;
    public final Provider<UserUpdateContract> routeProvider;
    public final Provider<CurrentUserRepository> loyaltyProvider;
    public final Provider<StringProvider> clockProvider;

    public LoyaltyViewModelFactory(AirlineLoyaltyModule airlineLoyaltyModule, Provider<Navigator2> provider2, Provider<SchedulerProvider2> provider22, Provider<UserProfileRepository> provider23, Provider<UserUpdateContract> provider24, Provider<CurrentUserRepository> provider25, Provider<StringProvider> provider26, Provider<AnalyticsTracker> provider27) {
        this.module = airlineLoyaltyModule;
        this.presenterProvider = provider2;
        this.sessionProvider = provider22;
        this.navigatorProvider = provider23;
        this.routeProvider = provider24;
        this.loyaltyProvider = provider25;
        this.clockProvider = provider26;
        this.schedulerProvider = provider27;
    }

    public static LoyaltyViewModelFactory create(AirlineLoyaltyModule airlineLoyaltyModule, Provider<Navigator2> provider2, Provider<SchedulerProvider2> provider22, Provider<UserProfileRepository> provider23, Provider<UserUpdateContract> provider24, Provider<CurrentUserRepository> provider25, Provider<StringProvider> provider26, Provider<AnalyticsTracker> provider27) {
        return new LoyaltyViewModelFactory(airlineLoyaltyModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27);
    }

    public static ViewModel provide(AirlineLoyaltyModule airlineLoyaltyModule, Navigator2 navigator2, SchedulerProvider2 schedulerProvider2, UserProfileRepository userProfileRepository, UserUpdateContract userUpdateContract, CurrentUserRepository currentUserRepository, StringProvider stringProvider, AnalyticsTracker analyticsTracker) {
        // The Navigator2 is cast to navigation.Navigator before the module sees it. The navigator
        // that provideNavigator supplies must therefore also be a navigation.Navigator, or this
        // throws ClassCastException; a null view model from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(airlineLoyaltyModule.provideViewModel((navigation.Navigator) navigator2, schedulerProvider2, userProfileRepository, userUpdateContract, currentUserRepository, stringProvider, analyticsTracker));
    }

    @Override
    public ViewModel get() {
        // Arguments are fetched left to right on every call, so a failing provider stops creation
        // before the later ones are asked; this class keeps nothing between calls.
        return provide(this.module, this.presenterProvider.get(), this.sessionProvider.get(), this.navigatorProvider.get(), this.routeProvider.get(), this.loyaltyProvider.get(), this.clockProvider.get(), this.schedulerProvider.get());
    }
}
