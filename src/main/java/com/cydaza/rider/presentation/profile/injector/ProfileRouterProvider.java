/*
 * Supplies the Navigator2 by passing an AppLinkStore, a ViewStateWriter and the ProfileActivity to
 * ProfileActivityModule.provideActivityNavigator. In the component the activity provider is built
 * from the activity given to the builder, so every navigator made here gets that one activity. Its
 * callers there are the coordinator and URL navigator providers.
 */
package com.cydaza.rider.presentation.profile.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.profile.ProfileActivity;

public final class ProfileRouterProvider implements di.c_2<Navigator2> {
  public final ProfileActivityModule module;

  public final dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

  public final dagger.internal.Provider<ViewStateWriter> routerProvider;

  public final dagger.internal.Provider<ProfileActivity> activityProvider;

  public ProfileRouterProvider(ProfileActivityModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider, dagger.internal.Provider<ViewStateWriter> routerProvider,
      dagger.internal.Provider<ProfileActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.routerProvider = routerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // All three inputs are fetched on each call, in argument order. No result is kept, so repeated
    // calls reach the module again.
    return provideProfileRouter(module, appLinkStoreProvider.get(), routerProvider.get(), activityProvider.get());
  }

  public static ProfileRouterProvider create(ProfileActivityModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider, dagger.internal.Provider<ViewStateWriter> routerProvider,
      dagger.internal.Provider<ProfileActivity> activityProvider) {
    return new ProfileRouterProvider(module, appLinkStoreProvider, routerProvider, activityProvider);
  }

  public static Navigator2 provideProfileRouter(ProfileActivityModule instance,
      AppLinkStore appLinkStore, ViewStateWriter router, ProfileActivity activity) {
    // Takes a ProfileActivity rather than a general activity, so a direct call needs a profile
    // screen instance.
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(appLinkStore, router, activity));
  }
}
