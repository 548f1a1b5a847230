/*
 * Supplies the Navigator2 for the journey notification screen by passing the app link store, a
 * view-state writer and the activity to JourneyNotificationHandlerModule.provideNavigator. In
 * factory form, all three providers are resolved on every get().
 * DaggerJourneyNotificationHandlerActivityComponent instead calls the static provide directly with
 * values it already holds.
 */
package com.cydaza.rider.presentation.notification.injector;

import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import viewstate.ViewStateWriter;

public final class NotificationInteractorFactory implements Factory<Navigator2> {
    public final JourneyNotificationHandlerModule module;
    public final Provider<AppLinkStore> appLinkStoreProvider;
    public final Provider<ViewStateWriter> viewStateWriterProvider;
    public final Provider<JourneyNotificationHandlerActivity> activityProvider;

    public NotificationInteractorFactory(JourneyNotificationHandlerModule journeyNotificationHandlerModule, Provider<AppLinkStore> appLinkStoreProvider, Provider<ViewStateWriter> viewStateWriterProvider, Provider<JourneyNotificationHandlerActivity> activityProvider) {
        this.module = journeyNotificationHandlerModule;
        this.appLinkStoreProvider = appLinkStoreProvider;
        this.viewStateWriterProvider = viewStateWriterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Navigator2 get() {
        // The providers are read in the same order as provide's parameters: app link store, then
        // view-state writer, then activity.
        return provide(this.module, this.appLinkStoreProvider.get(), this.viewStateWriterProvider.get(), this.activityProvider.get());
    }

    public static Navigator2 provide(JourneyNotificationHandlerModule journeyNotificationHandlerModule, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, JourneyNotificationHandlerActivity journeyNotificationHandlerActivity) {
        // A null navigator from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(journeyNotificationHandlerModule.provideNavigator(appLinkStore, viewStateWriter, journeyNotificationHandlerActivity));
    }
}
