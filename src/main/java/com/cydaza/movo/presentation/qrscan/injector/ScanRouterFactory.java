package com.cydaza.movo.presentation.qrscan.injector;

import app.presentation.base.BasePresenter2;

import app.util.TimerFactory;

/**
 * Yields a BasePresenter2 from provideTimeMachineHandler, which needs only the TimerFactory that
 * routerProvider supplies.
 */
public final class ScanRouterFactory implements gg0.c_2<BasePresenter2<?>> {
  public final QRScanStateModule module;

  public final gg0.f<TimerFactory> routerProvider;

  public ScanRouterFactory(QRScanStateModule module,
      gg0.f<TimerFactory> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static ScanRouterFactory create(QRScanStateModule module,
      gg0.f<TimerFactory> routerProvider) {
    return new ScanRouterFactory(module, routerProvider);
  }

  public static BasePresenter2<?> provideScanRouter(QRScanStateModule instance,
      TimerFactory router) {
    return gg0.e_2.e(instance.provideTimeMachineHandler(router));
  }

  @Override
  public BasePresenter2<?> get() {
    return provideScanRouter(module, routerProvider.get());
  }
}
