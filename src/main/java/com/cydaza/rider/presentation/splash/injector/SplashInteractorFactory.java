/*
 * Builds the splash screen's AuthenticatorProcessStarter by handing fourteen startup collaborators
 * to SplashModule.provideAppInitializationTasks. It has only a static method, so the caller
 * resolves every dependency first, and the module decides how they are combined.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.ads.Action2;
import app.chatroom.AppVersionStore;
import app.chatroom.DeviceInitializerUseCase;
import app.chatroom.IntTask;
import app.bundle.BundleChangeListener;
import app.notification.SyncDevicesUseCase;
import app.notification2.NotificationSettingsGateway;
import app.remotesettings2.RemoteSettingsSync;
import app.splash.LocalHostInitUseCase;
import app.splash.MapPreloadUseCase;
import app.splash.AuthenticatorProcessStarter;
import analytics2.AnalyticsTracker;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;

public final class SplashInteractorFactory {
    public static AuthenticatorProcessStarter provideInteractor(
            SplashModule splashModule,
            AppVersionStore appVersionStore,
            Action2 action2,
            AnalyticsTracker analyticsTracker,
            IntTask intTask,
            PermissionRequester permissionRequester,
            DevicePositionSource devicePositionSource,
            RemoteSettingsSync remoteSettingsSync,
            PermissionRequester2 permissionRequester2,
            SyncDevicesUseCase syncDevicesUseCase,
            MapPreloadUseCase splashStartupTask,
            NotificationSettingsGateway notificationSettingsGateway,
            DeviceInitializerUseCase deviceInitializerUseCase,
            LocalHostInitUseCase splashPreloadTask,
            BundleChangeListener bundleChangeListener) {
        // Arguments reach the module in the same order as the parameters. Every parameter has its
        // own type, so a swapped argument fails to compile instead of wiring the wrong object.
        // Note that splashStartupTask is a MapPreloadUseCase and splashPreloadTask is a
        // LocalHostInitUseCase.
        return di.Preconditions2.checkProvidesReturn(splashModule.provideAppInitializationTasks(appVersionStore, action2, analyticsTracker, intTask, permissionRequester, devicePositionSource, remoteSettingsSync, permissionRequester2, syncDevicesUseCase, splashStartupTask, notificationSettingsGateway, deviceInitializerUseCase, splashPreloadTask, bundleChangeListener));
    }
}
