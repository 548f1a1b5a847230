/*
 * Builds a ViewModel by passing a RemoteSettingsReader, a RemoteSettingSaver, a
 * ClearRemoteSettings and a SchedulerProvider2 to AdminModule.provideRemoteSettingsViewModel. In
 * the component all four inputs come straight from the app component. The factory is the value
 * stored for RemoteSettingsViewModel.class in the map handed to RiderViewModelFactory. The
 * constructor only stores, and get() resolves and delegates to the static method.
 */
package com.cydaza.rider.presentation.admin.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.remotesettings2.ClearRemoteSettings;
import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsReader;
import scheduling.SchedulerProvider2;

@SuppressWarnings("CheckReturnValue")
public final class AdminViewModelProviderFactory implements Factory<ViewModel> {
  public final AdminModule module;

  public final Provider<RemoteSettingsReader> sessionProvider;

  public final Provider<RemoteSettingSaver> userProvider;

  public final Provider<ClearRemoteSettings> tokenProvider;

  public final Provider<SchedulerProvider2> locationProvider;

  public AdminViewModelProviderFactory(AdminModule module,
      Provider<RemoteSettingsReader> sessionProvider, Provider<RemoteSettingSaver> userProvider,
      Provider<ClearRemoteSettings> tokenProvider, Provider<SchedulerProvider2> locationProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.locationProvider = locationProvider;
  }

  /**
   * Resolves the reader, saver, clear action and scheduler in that order. When wired as in the
   * component, each call asks the app component again through the wrapper providers.
   */
  @Override
  public ViewModel get() {
    return provideRemoteSettingsViewModel(module, sessionProvider.get(), userProvider.get(), tokenProvider.get(), locationProvider.get());
  }

  public static AdminViewModelProviderFactory create(AdminModule module,
      Provider<RemoteSettingsReader> sessionProvider, Provider<RemoteSettingSaver> userProvider,
      Provider<ClearRemoteSettings> tokenProvider,
      Provider<SchedulerProvider2> locationProvider) {
    return new AdminViewModelProviderFactory(module, sessionProvider, userProvider, tokenProvider, locationProvider);
  }

  public static ViewModel provideRemoteSettingsViewModel(AdminModule instance,
      RemoteSettingsReader session, RemoteSettingSaver user, ClearRemoteSettings token,
      SchedulerProvider2 location) {
    // A null from the module throws NullPointerException instead of reaching the view-model
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSettingsViewModel(session, user, token, location));
  }
}
