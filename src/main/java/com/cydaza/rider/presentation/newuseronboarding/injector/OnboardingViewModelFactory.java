/*
 * Supplies the onboarding ViewModel by passing a ViewStateLookup and an OnboardingNavigator to
 * NewUserOnboardingModule.provideViewStateViewModel. The navigator arrives as a provider, so the
 * output of another factory, such as OnboardingPresenterFactory, can be chained in.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import onboarding2.OnboardingNavigator;

import viewstate.ViewStateLookup;

public final class OnboardingViewModelFactory implements Factory<ViewModel> {
    public final Provider<OnboardingNavigator> presenterProvider;
    public final Provider<ViewStateLookup> stateProvider;
    public final NewUserOnboardingModule module;

    public OnboardingViewModelFactory(NewUserOnboardingModule newUserOnboardingModule, Provider<ViewStateLookup> stateProvider, Provider<OnboardingNavigator> presenterProvider) {
        this.module = newUserOnboardingModule;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ViewModel get() {
        // Each get() pulls a value from both providers and asks the module for a ViewModel again.
        // A null from the module throws NullPointerException inside provideViewModel.
        return provideViewModel(this.module, this.stateProvider.get(), this.presenterProvider.get());
    }

    public static OnboardingViewModelFactory create(NewUserOnboardingModule newUserOnboardingModule, Provider<ViewStateLookup> stateProvider, Provider<OnboardingNavigator> presenterProvider) {
        return new OnboardingViewModelFactory(newUserOnboardingModule, stateProvider, presenterProvider);
    }

    public static ViewModel provideViewModel(NewUserOnboardingModule newUserOnboardingModule, ViewStateLookup viewStateLookup, OnboardingNavigator onboardingNavigator) {
        return Preconditions.checkNotNullFromProvides(newUserOnboardingModule.provideViewStateViewModel(viewStateLookup, onboardingNavigator));
    }
}
