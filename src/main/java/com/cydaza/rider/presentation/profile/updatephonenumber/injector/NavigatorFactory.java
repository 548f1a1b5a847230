package com.cydaza.rider.presentation.profile.updatephonenumber.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity;

/**
 * Builds the Navigator2 for the phone-number screen. resourcesProvider supplies the AppLinkStore
 * and sessionProvider supplies the ViewStateWriter; the module receives them as navigation and
 * resources.
 */
public final class NavigatorFactory implements gg0.c_2<Navigator2> {
  public final UpdatePhoneNumberModule module;

  public final gg0.f<AppLinkStore> resourcesProvider;

  public final gg0.f<ViewStateWriter> sessionProvider;

  public final gg0.f<UpdatePhoneNumberActivity> activityProvider;

  public NavigatorFactory(UpdatePhoneNumberModule module,
      gg0.f<AppLinkStore> resourcesProvider,
      gg0.f<ViewStateWriter> sessionProvider,
      gg0.f<UpdatePhoneNumberActivity> activityProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // All three providers are resolved on every call, the activity included. The navigator
    // therefore receives whatever activity that provider returns at call time.
    return provideNavigator(module, resourcesProvider.get(), sessionProvider.get(), activityProvider.get());
  }

  public static NavigatorFactory create(UpdatePhoneNumberModule module,
      gg0.f<AppLinkStore> resourcesProvider,
      gg0.f<ViewStateWriter> sessionProvider,
      gg0.f<UpdatePhoneNumberActivity> activityProvider) {
    return new NavigatorFactory(module, resourcesProvider, sessionProvider, activityProvider);
  }

  public static Navigator2 provideNavigator(UpdatePhoneNumberModule instance,
      AppLinkStore navigation, ViewStateWriter resources, UpdatePhoneNumberActivity activity) {
    return gg0.e_2.e(instance.providePresenter(navigation, resources, activity));
  }
}
