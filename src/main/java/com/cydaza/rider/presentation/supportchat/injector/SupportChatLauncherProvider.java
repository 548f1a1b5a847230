/*
 * Supplies the screen's SupportChatLauncher by handing an AnalyticsTracker and the
 * SupportChatActivity to ViewModelModule.provideSupportChatManager, with the result checked by
 * di.Preconditions2.checkProvidesReturn. The component creates this provider in initialize() from
 * navigatorProvider and activityProvider. The launcher it yields is one of the view model's
 * inputs.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.presentation.supportchat.SupportChatActivity;

import analytics2.AnalyticsTracker;
import app.chat.injector.SupportChatLauncher;

public final class SupportChatLauncherProvider implements di.c_2<SupportChatLauncher> {
  public final ViewModelModule module;

  public final dagger.internal.Provider<AnalyticsTracker> navigatorProvider;

  public final dagger.internal.Provider<SupportChatActivity> activityProvider;

  public SupportChatLauncherProvider(ViewModelModule module, dagger.internal.Provider<AnalyticsTracker> navigatorProvider,
      dagger.internal.Provider<SupportChatActivity> activityProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SupportChatLauncher get() {
    // Nothing is cached, so every get() reads both providers again and makes a new module call.
    return provideRouter(module, navigatorProvider.get(), activityProvider.get());
  }

  public static SupportChatLauncherProvider create(ViewModelModule module,
      dagger.internal.Provider<AnalyticsTracker> navigatorProvider,
      dagger.internal.Provider<SupportChatActivity> activityProvider) {
    return new SupportChatLauncherProvider(module, navigatorProvider, activityProvider);
  }

  public static SupportChatLauncher provideRouter(ViewModelModule instance,
      AnalyticsTracker navigator, SupportChatActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSupportChatManager(navigator, activity));
  }
}
