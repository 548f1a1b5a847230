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

/**
 * Supplies the ViewModel from SafetyViewModelModule.provideProfileViewModel, which needs eleven
 * dependencies. Each field holds the supplier for the type in its generic parameter, so match
 * fields by type and position, not by name.
 */
public final class RenveNoCheckViewModelFactory implements gg0.c_2<ViewModel> {
  public final SafetyViewModelModule module;
  public final gg0.f<UserProfileRepository> sourceProvider;
  public final gg0.f<MobileDataSource> configProvider;
  public final gg0.f<UpdateMiraTor> clientProvider;
  public final gg0.f<UriImageLoader> storeProvider;
  public final gg0.f<PhoneValidator> navigatorProvider;
  public final gg0.f<ToolTipSchedulerContract> trackerProvider;
  public final gg0.f<SafetyNavigator> permissionProvider;
  public final gg0.f<PermissionRequester> cameraProvider;
  public final gg0.f<PermissionRequester2> callbackProvider;
  public final gg0.f<AnalyticsTracker> mapperProvider;
  public final gg0.f<SchedulerProvider2> loggerProvider;

  /**
   * Only stores its arguments. No supplier is called until get().
   */
  public RenveNoCheckViewModelFactory(SafetyViewModelModule module,
      gg0.f<UserProfileRepository> sourceProvider,
      gg0.f<MobileDataSource> configProvider,
      gg0.f<UpdateMiraTor> clientProvider, gg0.f<UriImageLoader> storeProvider,
      gg0.f<PhoneValidator> navigatorProvider,
      gg0.f<ToolTipSchedulerContract> trackerProvider,
      gg0.f<SafetyNavigator> permissionProvider,
      gg0.f<PermissionRequester> cameraProvider,
      gg0.f<PermissionRequester2> callbackProvider, gg0.f<AnalyticsTracker> mapperProvider,
      gg0.f<SchedulerProvider2> loggerProvider) {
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

  public static RenveNoCheckViewModelFactory create(SafetyViewModelModule module,
      gg0.f<UserProfileRepository> sourceProvider,
      gg0.f<MobileDataSource> configProvider,
      gg0.f<UpdateMiraTor> clientProvider, gg0.f<UriImageLoader> storeProvider,
      gg0.f<PhoneValidator> navigatorProvider,
      gg0.f<ToolTipSchedulerContract> trackerProvider,
      gg0.f<SafetyNavigator> permissionProvider,
      gg0.f<PermissionRequester> cameraProvider,
      gg0.f<PermissionRequester2> callbackProvider, gg0.f<AnalyticsTracker> mapperProvider,
      gg0.f<SchedulerProvider2> loggerProvider) {
    return new RenveNoCheckViewModelFactory(module, sourceProvider, configProvider, clientProvider, storeProvider, navigatorProvider, trackerProvider, permissionProvider, cameraProvider, callbackProvider, mapperProvider, loggerProvider);
  }

  /**
   * Argument order must follow provideProfileViewModel exactly. PermissionRequester and
   * PermissionRequester2 are distinct types, so swapping them fails to compile. Two parameters of
   * the same type could be swapped without any error.
   */
  public static ViewModel provideViewModel(SafetyViewModelModule module,
      UserProfileRepository userProfileRepository,
      MobileDataSource mobileDataSource, UpdateMiraTor updateMiraTor,
      UriImageLoader uriImageLoader, PhoneValidator phoneValidator,
      ToolTipSchedulerContract toolTipSchedulerContract, SafetyNavigator safetyNavigator,
      PermissionRequester permissionRequester,
      PermissionRequester2 permissionRequester2, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 schedulerProvider) {
    return gg0.e_2.e(module.provideProfileViewModel(userProfileRepository, mobileDataSource, updateMiraTor, uriImageLoader, phoneValidator, toolTipSchedulerContract, safetyNavigator, permissionRequester, permissionRequester2, analyticsTracker, schedulerProvider));
  }

  @Override
  public ViewModel get() {
    // Resolves all eleven suppliers on every call, so each ViewModel gets whatever instances the
    // suppliers hand out at that moment.
    return provideViewModel(module, sourceProvider.get(), configProvider.get(), clientProvider.get(), storeProvider.get(), navigatorProvider.get(), trackerProvider.get(), permissionProvider.get(), cameraProvider.get(), callbackProvider.get(), mapperProvider.get(), loggerProvider.get());
  }
}
