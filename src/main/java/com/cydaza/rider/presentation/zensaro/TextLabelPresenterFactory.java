/*
 * Supplies the presenter mapped to JourneyTextLabelFragment by passing a JourneyFunnel to
 * ZensaRoPresentersModule.provideJourneyTextLabelPresenter. Each get() asks the funnel provider
 * and calls the module again, so any reuse of presenters depends on the module and on how the
 * funnel provider is wrapped.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.base.BasePresenter2;

public final class TextLabelPresenterFactory implements Factory<BasePresenter2<?>> {
  public final ZensaRoPresentersModule module;

  public final Provider<JourneyFunnel> journeyFunnelProvider;

  public TextLabelPresenterFactory(
      ZensaRoPresentersModule module, Provider<JourneyFunnel> journeyFunnelProvider) {
    this.module = module;
    this.journeyFunnelProvider = journeyFunnelProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return proxyProvideTextLabelPresenter(module, journeyFunnelProvider.get());
  }

  public static TextLabelPresenterFactory create(ZensaRoPresentersModule module,
      Provider<JourneyFunnel> journeyFunnelProvider) {
    return new TextLabelPresenterFactory(module, journeyFunnelProvider);
  }

  public static BasePresenter2<?> proxyProvideTextLabelPresenter(ZensaRoPresentersModule instance,
      JourneyFunnel journeyFunnel) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJourneyTextLabelPresenter(journeyFunnel));
  }
}
