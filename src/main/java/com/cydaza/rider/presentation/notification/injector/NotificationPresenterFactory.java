/*
 * Supplies the JourneyNotificationPresenter by handing a user-profile gateway, a Navigator2 and a
 * session-configuration use case to JourneyNotificationHandlerModule.provideHandlerPresenter. In
 * DaggerJourneyNotificationHandlerActivityComponent, the Navigator2 argument comes from
 * NotificationInteractorFactory.provide. The two factories therefore form a chain: the navigator
 * is built first, then the presenter that uses it.
 */
package com.cydaza.rider.presentation.notification.injector;

import account.UserProfileGateway;

import app.chatroom.ConfigureUserSessionUseCase;

import oz.JourneyNotificationPresenter;

import app.presentation.navigation.Navigator2;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationPresenterFactory implements Factory<JourneyNotificationPresenter> {
    public final JourneyNotificationHandlerModule module;
    public final Provider<UserProfileGateway> userProfileGatewayProvider;
    public final Provider<Navigator2> navigatorProvider;
    public final Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

    public NotificationPresenterFactory(JourneyNotificationHandlerModule journeyNotificationHandlerModule, Provider<UserProfileGateway> userProfileGatewayProvider, Provider<Navigator2> navigatorProvider, Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider) {
        this.module = journeyNotificationHandlerModule;
        this.userProfileGatewayProvider = userProfileGatewayProvider;
        this.navigatorProvider = navigatorProvider;
        this.configureUserSessionUseCaseProvider = configureUserSessionUseCaseProvider;
    }

    @Override
    public JourneyNotificationPresenter get() {
        // Every call resolves all three providers again. If the Navigator2 provider builds new
        // objects, each presenter gets its own navigator.
        return provide(this.module, this.userProfileGatewayProvider.get(), this.navigatorProvider.get(), this.configureUserSessionUseCaseProvider.get());
    }

    public static JourneyNotificationPresenter provide(JourneyNotificationHandlerModule journeyNotificationHandlerModule, UserProfileGateway userProfileGateway, Navigator2 navigator2, ConfigureUserSessionUseCase configureUserSessionUseCase) {
        // checkNotNullFromProvides turns a null presenter from the module into
        // NullPointerException before it can reach the activity injector.
        return Preconditions.checkNotNullFromProvides(journeyNotificationHandlerModule.provideHandlerPresenter(userProfileGateway, navigator2, configureUserSessionUseCase));
    }
}
