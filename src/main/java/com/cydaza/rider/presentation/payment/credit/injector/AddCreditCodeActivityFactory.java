/*
 * Produces the Navigator2 for the add-credit-code screen by passing an AddCreditCodeActivity to
 * AddCreditCodeModule.provideActivityNavigator and running the result through
 * di.Preconditions2.checkProvidesReturn. get reads the activity from its provider on every call
 * and hands off to the static provideInstance, which can also be called directly with a module and
 * an activity; create only forwards to the constructor.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity;

import app.presentation.navigation.Navigator2;

public final class AddCreditCodeActivityFactory implements di.c_2<Navigator2> {
  public final AddCreditCodeModule module;

  public final dagger.internal.Provider<AddCreditCodeActivity> activityProvider;

  public AddCreditCodeActivityFactory(AddCreditCodeModule module,
      dagger.internal.Provider<AddCreditCodeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    return provideInstance(module, activityProvider.get());
  }

  public static AddCreditCodeActivityFactory create(AddCreditCodeModule module,
      dagger.internal.Provider<AddCreditCodeActivity> activityProvider) {
    return new AddCreditCodeActivityFactory(module, activityProvider);
  }

  public static Navigator2 provideInstance(AddCreditCodeModule module,
      AddCreditCodeActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(activity));
  }
}
