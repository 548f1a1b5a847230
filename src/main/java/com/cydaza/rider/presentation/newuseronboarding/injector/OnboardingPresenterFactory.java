/*
 * Supplies the onboarding OnboardingNavigator for injection by handing the activity and a
 * ViewStateSink to NewUserOnboardingModule.provideNavigator. An instance keeps providers for both
 * inputs and resolves them on each get(). The static provide method makes the actual module call,
 * so component code can use it without building a factory object.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import onboarding2.OnboardingNavigator;

import viewstate.ViewStateSink;

public final class OnboardingPresenterFactory implements Factory<OnboardingNavigator> {
    public final Provider<NewUserOnboardingActivity> activityProvider;
    public final Provider<ViewStateSink> helperProvider;
    public final NewUserOnboardingModule module;

    public OnboardingPresenterFactory(NewUserOnboardingModule newUserOnboardingModule, Provider<NewUserOnboardingActivity> activityProvider, Provider<ViewStateSink> helperProvider) {
        this.module = newUserOnboardingModule;
        this.activityProvider = activityProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public OnboardingNavigator get() {
        // Both providers are read again on every call, so each navigator is built from whatever
        // they return at that moment.
        return provide(this.module, this.activityProvider.get(), this.helperProvider.get());
    }

    public static OnboardingPresenterFactory create(NewUserOnboardingModule newUserOnboardingModule, Provider<NewUserOnboardingActivity> activityProvider, Provider<ViewStateSink> helperProvider) {
        return new OnboardingPresenterFactory(newUserOnboardingModule, activityProvider, helperProvider);
    }

    public static OnboardingNavigator provide(NewUserOnboardingModule newUserOnboardingModule, NewUserOnboardingActivity newUserOnboardingActivity, ViewStateSink viewStateSink) {
        // A null navigator from the module throws NullPointerException here and never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(newUserOnboardingModule.provideNavigator(newUserOnboardingActivity, viewStateSink));
    }
}
