/*
 * Builds the presenter registered for JourneyOptionLabelFragment from a GarneViaSearch, a
 * JourneyFunnel and a ZensaRoNavigator through
 * ZensaRoPresentersModule.provideGarneViaSearchPresenter. It needs more inputs than the other two
 * fragment presenter factories: in the component, one get() builds a new search object with its
 * repository and API chain and a new navigator, while the funnel comes from the
 * DoubleCheck-wrapped provider.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import journey.labels.GarneViaSearch;
import app.presentation.base.BasePresenter2;

public final class LabelOptionPresenterFactory implements Factory<BasePresenter2<?>> {
  public final ZensaRoPresentersModule module;

  public final Provider<GarneViaSearch> garneViaSearchProvider;

  public final Provider<JourneyFunnel> journeyFunnelProvider;

  public final Provider<ZensaRoNavigator> navigatorProvider;

  public LabelOptionPresenterFactory(
      ZensaRoPresentersModule module,
      Provider<GarneViaSearch> garneViaSearchProvider,
      Provider<JourneyFunnel> journeyFunnelProvider,
      Provider<ZensaRoNavigator> navigatorProvider) {
    this.module = module;
    this.garneViaSearchProvider = garneViaSearchProvider;
    this.journeyFunnelProvider = journeyFunnelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Dependencies are resolved in parameter order: search, funnel, navigator.
    return proxyProvideLabelOptionPresenter(module, garneViaSearchProvider.get(), journeyFunnelProvider.get(), navigatorProvider.get());
  }

  public static LabelOptionPresenterFactory create(
      ZensaRoPresentersModule module,
      Provider<GarneViaSearch> garneViaSearchProvider,
      Provider<JourneyFunnel> journeyFunnelProvider,
      Provider<ZensaRoNavigator> navigatorProvider) {
    return new LabelOptionPresenterFactory(module, garneViaSearchProvider, journeyFunnelProvider, navigatorProvider);
  }

  public static BasePresenter2<?> proxyProvideLabelOptionPresenter(
      ZensaRoPresentersModule instance,
      GarneViaSearch garneViaSearch,
      JourneyFunnel journeyFunnel,
      ZensaRoNavigator navigator) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGarneViaSearchPresenter(garneViaSearch, journeyFunnel, navigator));
  }
}
