/*
 * Produces the Navigator2 for the credit history screen: provideInstance gives a
 * CreditHistoryActivity to CreditHistoryModule.provideActivityNavigator and passes the result
 * through di.Preconditions2.checkProvidesReturn. get takes a fresh activity from activityProvider
 * on each call and keeps no result, so every get goes back to the module; create is a plain
 * constructor call.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity;

public final class CreditHistoryActivityFactory implements di.c_2<Navigator2> {
  public final CreditHistoryModule module;

  public final dagger.internal.Provider<CreditHistoryActivity> activityProvider;

  public CreditHistoryActivityFactory(CreditHistoryModule module,
      dagger.internal.Provider<CreditHistoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    return provideInstance(module, activityProvider.get());
  }

  public static CreditHistoryActivityFactory create(CreditHistoryModule module,
      dagger.internal.Provider<CreditHistoryActivity> activityProvider) {
    return new CreditHistoryActivityFactory(module, activityProvider);
  }

  public static Navigator2 provideInstance(CreditHistoryModule module,
      CreditHistoryActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(activity));
  }
}
