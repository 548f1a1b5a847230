/*
 * Builds a BasePresenter2 from a TimerFactory through QRScanStateModule.provideTimeMachineHandler.
 * It yields the same BasePresenter2<?> type as ScanFlowFactory and ScanStateFactory but needs one
 * dependency instead of fifteen or sixteen.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import app.presentation.base.BasePresenter2;

import app.util.TimerFactory;

public final class ScanRouterFactory implements di.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final dagger.internal.Provider<TimerFactory> routerProvider;

  public ScanRouterFactory(QRScanStateModule module,
      dagger.internal.Provider<TimerFactory> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static ScanRouterFactory create(QRScanStateModule module,
      dagger.internal.Provider<TimerFactory> routerProvider) {
    return new ScanRouterFactory(module, routerProvider);
  }

  public static BasePresenter2<?> provideScanRouter(QRScanStateModule instance,
      TimerFactory router) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTimeMachineHandler(router));
  }

  /**
   * routerProvider holds the TimerFactory and is resolved again on each call.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideScanRouter(module, routerProvider.get());
  }
}
