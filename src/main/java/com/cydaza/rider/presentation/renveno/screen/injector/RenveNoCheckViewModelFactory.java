/*
 * Produces a ViewModel by resolving eleven suppliers and passing their values, in order, to
 * SafetyViewModelModule.provideProfileViewModel. The create factory and the constructor only store
 * the module and the suppliers, so no value is fetched until get(). Every get() fetches all eleven
 * again and asks the module for a result once more. The static provideViewModel lets a caller that
 * already holds the values skip the suppliers. One input, ToolTipSchedulerContract, is the type
 * that RenveNoRepositoryProvider produces.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import androidx.lifecycle.ViewModel;

import account.ToolTipSchedulerContract;

import analytics2.AnalyticsTracker;

import analytics7.SafetyNavigator;

import app.authenticator2.MobileDataSource;

import app.chatroom.UriImageLoader;
import app.chatroom.UserProfileRepository;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

import scheduling.SchedulerProvider2;

import mirator.UpdateMiraTor;

import validation.PhoneValidator;

public final class RenveNoCheckViewModelFactory implements di.c_2<ViewModel> {
  /**
   * The module whose provideProfileViewModel does the construction; the class keeps no state
   * beyond it and the suppliers.
   */
  public final SafetyViewModelModule module;
  /**
   * Suppliers are stored in argument order: this one gives the UserProfileRepository, the module's
   * first argument, and loggerProvider gives the SchedulerProvider2, its last.
   */
  public final dagger.internal.Provider<UserProfileRepository> sourceProvider;
  public final dagger.internal.Provider<MobileDataSource> configProvider;
  public final dagger.internal.Provider<UpdateMiraTor> clientProvider;
  public final dagger.internal.Provider<UriImageLoader> storeProvider;
  public final dagger.internal.Provider<PhoneValidator> navigatorProvider;
  public final dagger.internal.Provider<ToolTipSchedulerContract> trackerProvider;
  public final dagger.internal.Provider<SafetyNavigator> permissionProvider;
  /**
   * cameraProvider and callbackProvider supply PermissionRequester and PermissionRequester2, the
   * eighth and ninth arguments.
   */
  public final dagger.internal.Provider<PermissionRequester> cameraProvider;
  public final dagger.internal.Provider<PermissionRequester2> callbackProvider;
  public final dagger.internal.Provider<AnalyticsTracker> mapperProvider;
  public final dagger.internal.Provider<SchedulerProvider2> loggerProvider;

  public RenveNoCheckViewModelFactory(SafetyViewModelModule module,
      dagger.internal.Provider<UserProfileRepository> sourceProvider,
      dagger.internal.Provider<MobileDataSource> configProvider,
      dagger.internal.Provider<UpdateMiraTor> clientProvider, dagger.internal.Provider<UriImageLoader> storeProvider,
      dagger.internal.Provider<PhoneValidator> navigatorProvider,
      dagger.internal.Provider<ToolTipSchedulerContract> trackerProvider,
      dagger.internal.Provider<SafetyNavigator> permissionProvider,
      dagger.internal.Provider<PermissionRequester> cameraProvider,
      dagger.internal.Provider<PermissionRequester2> callbackProvider, dagger.internal.Provider<AnalyticsTracker> mapperProvider,
      dagger.internal.Provider<SchedulerProvider2> loggerProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.permissionProvider = permissionProvider;
    this.cameraProvider = cameraProvider;
    this.callbackProvider = callbackProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Parameter order must match the constructor's; all eleven declared types differ, so swapping
   * two suppliers fails to compile unless one type is assignable to the other.
   */
  public static RenveNoCheckViewModelFactory create(SafetyViewModelModule module,
      dagger.internal.Provider<UserProfileRepository> sourceProvider,
      dagger.internal.Provider<MobileDataSource> configProvider,
      dagger.internal.Provider<UpdateMiraTor> clientProvider, dagger.internal.Provider<UriImageLoader> storeProvider,
      dagger.internal.Provider<PhoneValidator> navigatorProvider,
      dagger.internal.Provider<ToolTipSchedulerContract> trackerProvider,
      dagger.internal.Provider<SafetyNavigator> permissionProvider,
      dagger.internal.Provider<PermissionRequester> cameraProvider,
      dagger.internal.Provider<PermissionRequester2> callbackProvider, dagger.internal.Provider<AnalyticsTracker> mapperProvider,
      dagger.internal.Provider<SchedulerProvider2> loggerProvider) {
    return new RenveNoCheckViewModelFactory(module, sourceProvider, configProvider, clientProvider, storeProvider, navigatorProvider, trackerProvider, permissionProvider, cameraProvider, callbackProvider, mapperProvider, loggerProvider);
  }

  public static ViewModel provideViewModel(SafetyViewModelModule module,
      UserProfileRepository userProfileRepository,
      MobileDataSource mobileDataSource, UpdateMiraTor updateMiraTor,
      UriImageLoader uriImageLoader, PhoneValidator phoneValidator,
      ToolTipSchedulerContract toolTipSchedulerContract, SafetyNavigator safetyNavigator,
      PermissionRequester permissionRequester,
      PermissionRequester2 permissionRequester2, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 schedulerProvider) {
    // The module's result passes through checkProvidesReturn before it is returned as a ViewModel.
    return di.Preconditions2.checkProvidesReturn(module.provideProfileViewModel(userProfileRepository, mobileDataSource, updateMiraTor, uriImageLoader, phoneValidator, toolTipSchedulerContract, safetyNavigator, permissionRequester, permissionRequester2, analyticsTracker, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Resolves the suppliers left to right in declaration order, so any work done inside their
    // get() runs in that order before the module is called.
    return provideViewModel(module, sourceProvider.get(), configProvider.get(), clientProvider.get(), storeProvider.get(), navigatorProvider.get(), trackerProvider.get(), permissionProvider.get(), cameraProvider.get(), callbackProvider.get(), mapperProvider.get(), loggerProvider.get());
  }
}
