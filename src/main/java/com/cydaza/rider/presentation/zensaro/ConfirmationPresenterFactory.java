/*
 * Supplies the presenter mapped to ZensaRoConfirmationFragment, typed as BasePresenter2, by
 * handing a JourneyFunnel to ZensaRoPresentersModule.provideConfirmationPresenter. get() asks the
 * funnel provider on each call, so how far funnels are shared depends on how that provider is
 * wrapped; the component passes one wrapped in DoubleCheck.provider.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class ConfirmationPresenterFactory implements Factory<BasePresenter2<?>> {
  public final ZensaRoPresentersModule module;

  public final Provider<JourneyFunnel> journeyFunnelProvider;

  public ConfirmationPresenterFactory(
      ZensaRoPresentersModule module, Provider<JourneyFunnel> journeyFunnelProvider) {
    this.module = module;
    this.journeyFunnelProvider = journeyFunnelProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return proxyProvideConfirmationPresenter(module, journeyFunnelProvider.get());
  }

  public static ConfirmationPresenterFactory create(ZensaRoPresentersModule module,
      Provider<JourneyFunnel> journeyFunnelProvider) {
    return new ConfirmationPresenterFactory(module, journeyFunnelProvider);
  }

  public static BasePresenter2<?> proxyProvideConfirmationPresenter(ZensaRoPresentersModule instance,
      JourneyFunnel journeyFunnel) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmationPresenter(journeyFunnel));
  }
}
