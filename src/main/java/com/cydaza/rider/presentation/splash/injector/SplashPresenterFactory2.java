/*
 * Builds the SplashPresenter through SplashModule.provideSplashPresenter from twelve
 * collaborators. The factory holds no state: the caller resolves each argument, and only the
 * module decides how the presenter uses them.
 */
package com.cydaza.rider.presentation.splash.injector;

import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import app.ads.AdDelay;
import app.applink2.AppLinkRouter;
import app.chatroom.ConfigureUserSessionUseCase;
import app.presentation.navigation.Navigator2;
import app.splash.AppInitializationCoordinator;
import app.splash.GetInitializationSessionUseCase;
import app.splash.SplashInitializer;
import com.cydaza.rider.presentation.splash.SplashPresenter;
import rider.ads.tracking.AdvertisementDataSource;
import rider.ads.tracking.ImpressionTracker;
import scheduling.SchedulerProvider2;

public final class SplashPresenterFactory2 {
    /**
     * Parameters and module arguments match one to one in the same order, and each has its own
     * type, so a mismatch shows up at compile time.
     */
    public static SplashPresenter providePresenter(SplashModule splashModule, Navigator2 navigator2, AppLinkRouter appLinkRouter, AnalyticsTracker analyticsTracker, SplashInitializer splashInitializer, AppInitializationCoordinator appInitializationCoordinator, ConfigureUserSessionUseCase configureUserSessionUseCase, AdDelay adDelay, GetInitializationSessionUseCase getInitializationSessionUseCase, UserProfileGateway userProfileGateway, ImpressionTracker impressionTracker, AdvertisementDataSource advertisementDataSource, SchedulerProvider2 schedulerProvider2) {
        // The module's result passes through di.Preconditions2.checkProvidesReturn before it is returned, as in the other
        // factories here.
        return di.Preconditions2.checkProvidesReturn(splashModule.provideSplashPresenter(navigator2, appLinkRouter, analyticsTracker, splashInitializer, appInitializationCoordinator, configureUserSessionUseCase, adDelay, getInitializationSessionUseCase, userProfileGateway, impressionTracker, advertisementDataSource, schedulerProvider2));
    }
}
