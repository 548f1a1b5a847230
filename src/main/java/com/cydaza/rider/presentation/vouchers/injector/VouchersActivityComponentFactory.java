/*
 * Static-only provider for the VouchersPresenter injected into the activity: it forwards the view,
 * view-state lookup and sink, discount code source, result writer, URL builder, UrlNavigator,
 * analytics tracker, schedulers and LoyaltyNavigator to module.providePresenter in that order. The
 * component's viewComponent() resolves all ten arguments itself, so this class has no fields or
 * providers.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.presentation.navigation.UrlNavigator;
import app.loyalty.navigation.LoyaltyNavigator;
import analytics2.AnalyticsTracker;
import scheduling.SchedulerProvider2;
import app.state2.StateWriter;
import app.help2.DestinationUrlBuilder;
import discounts.DiscountCodeSource;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import vouchers.VouchersNavigator;
import vouchers.VouchersPresenter;

public abstract class VouchersActivityComponentFactory implements di.c_2<VouchersPresenter> {
  public static VouchersPresenter provide(VouchersActivityModule module, VouchersNavigator view, ViewStateLookup userSource, ViewStateSink screenState, DiscountCodeSource discountCodeRepository, StateWriter resultStateRepository, DestinationUrlBuilder marketplaceConfiguration, UrlNavigator webNavigator, AnalyticsTracker analyticsSender, SchedulerProvider2 rxSchedulers, LoyaltyNavigator loyaltyNavigator) {
    return di.Preconditions2.checkProvidesReturn(module.providePresenter(view, userSource, screenState, discountCodeRepository, resultStateRepository, marketplaceConfiguration, webNavigator, analyticsSender, rxSchedulers, loyaltyNavigator));
  }
}
