/*
 * Produces an AssetNavigator on each get. The activity, navigator and view-state sink are resolved
 * from their providers and passed with the held module to provideJourneyPresenter. That method
 * returns the module's provideJourneyBaseNavigator result through
 * Preconditions2.checkProvidesReturn.
 */
package mibenix.injector;

import mibenix.checkout.AssetNavigator;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateSink;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Builds an AssetNavigator through MibeNixModule.provideJourneyBaseNavigator. Field names
 * don't follow their types: activity holds the Navigator2 provider and deviceService holds the
 * ViewStateSink provider.
 */
public final class JourneyPresenterFactory implements Factory<AssetNavigator> {
    public final Provider2<Navigator2> activity;
    public final Provider2<ViewStateSink> deviceService;
    public final Provider2<JourneyBaseActivity> journeyBaseActivity;

    public final MibeNixModule module;

    public JourneyPresenterFactory(MibeNixModule module, Provider2<JourneyBaseActivity> journeyBaseActivity, Provider2<Navigator2> navigator, Provider2<ViewStateSink> viewStateSinkProvider2) {
        this.module = module;
        this.journeyBaseActivity = journeyBaseActivity;
        this.activity = navigator;
        this.deviceService = viewStateSinkProvider2;
    }

    /**
     * Forwards to the constructor unchanged. The parameter order here is module, activity,
     * navigator, sink, while the fields declare the navigator provider first, so match by type
     * rather than by field order.
     */
    public static JourneyPresenterFactory create(MibeNixModule module, Provider2<JourneyBaseActivity> journeyBaseActivity, Provider2<Navigator2> navigator, Provider2<ViewStateSink> deviceService) {
        return new JourneyPresenterFactory(module, journeyBaseActivity, navigator, deviceService);
    }

    public static AssetNavigator provideJourneyPresenter(MibeNixModule instance, JourneyBaseActivity journeyBaseActivity, Navigator2 navigator, ViewStateSink deviceService) {
        return Preconditions2.checkProvidesReturn(instance.provideJourneyBaseNavigator(journeyBaseActivity, navigator, deviceService));
    }

    @Override
    public AssetNavigator get() {
        // Arguments evaluate left to right, so the JourneyBaseActivity provider runs before the
        // Navigator2 and ViewStateSink ones. Nothing is cached, so every get calls all three
        // providers and the module again.
        return provideJourneyPresenter(this.module, this.journeyBaseActivity.get(), this.activity.get(), this.deviceService.get());
    }
}
