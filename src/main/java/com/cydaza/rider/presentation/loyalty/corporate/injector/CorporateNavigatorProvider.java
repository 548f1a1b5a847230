/*
 * Supplies a Navigator built from the corporate link-account activity. get() reads the activity
 * from activityProvider on each call and passes it to the module's provideActivityNavigator
 * through the static provideNavigator. The result then feeds CorporateLoyaltyNavigatorProvider.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import navigation.Navigator;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateNavigatorProvider implements c_2<Navigator> {
  public final CorporateLinkAccountModule module;

  public final Provider<CorporateLinkAccountActivity> activityProvider;

  public CorporateNavigatorProvider(CorporateLinkAccountModule module,
      Provider<CorporateLinkAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    // The activity is fetched again at every call rather than kept in a field of this class.
    return provideNavigator(module, activityProvider.get());
  }

  public static CorporateNavigatorProvider create(CorporateLinkAccountModule module,
      Provider<CorporateLinkAccountActivity> activityProvider) {
    return new CorporateNavigatorProvider(module, activityProvider);
  }

  public static Navigator provideNavigator(CorporateLinkAccountModule instance,
      CorporateLinkAccountActivity activity) {
    // The module's result is cast to Navigator. A result of any other type throws
    // ClassCastException when get() runs.
    return Preconditions2.checkProvidesReturn((Navigator) instance.provideActivityNavigator(activity));
  }
}
