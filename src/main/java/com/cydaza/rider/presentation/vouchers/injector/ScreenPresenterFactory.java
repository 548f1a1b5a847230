/*
 * Holds only a static hook that hands a DiscountCodeSource, SchedulerProvider2, AnalyticsTracker
 * and PromoCodeSource, in that order, to VoucherUseCaseModule.provideVouchersCoordinator and
 * returns the AppLinkListener it builds.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import analytics2.AnalyticsTracker;
import app.applink2.AppLinkListener;
import discounts.DiscountCodeSource;
import invitations.PromoCodeSource;
import scheduling.SchedulerProvider2;

public abstract class ScreenPresenterFactory implements di.c_2<AppLinkListener> {
  public static AppLinkListener provideScreenPresenter(VoucherUseCaseModule instance,
      DiscountCodeSource router, SchedulerProvider2 scheduler, AnalyticsTracker session,
      PromoCodeSource locale) {
    return di.Preconditions2.checkProvidesReturn(instance.provideVouchersCoordinator(router, scheduler, session, locale));
  }
}
