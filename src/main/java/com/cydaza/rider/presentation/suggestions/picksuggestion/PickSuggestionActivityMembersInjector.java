/*
 * Writes the viewModelMap and presenter fields of a PickSuggestionActivity, which are assigned
 * directly and so must be reachable from this package. injectMembers resolves the map first, then
 * the presenter. The component does not use it and instead calls the two static methods itself
 * with values it has just built.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import dagger.MembersInjector;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;

import java.util.Map;

import javax.inject.Provider;

public final class PickSuggestionActivityMembersInjector implements MembersInjector<PickSuggestionActivity> {
  private final Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> viewModelMapProvider;

  private final Provider<PickSuggestionPresenter> presenterProvider;

  public PickSuggestionActivityMembersInjector(
      Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> viewModelMapProvider,
      Provider<PickSuggestionPresenter> presenterProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PickSuggestionActivity instance) {
    injectViewModelMap(instance, viewModelMapProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PickSuggestionActivity instance,
      PickSuggestionPresenter presenter) {
    // This is a plain assignment, so a null presenter is stored as is and any earlier value is
    // replaced.
    instance.presenter = presenter;
  }

  public static void injectViewModelMap(PickSuggestionActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> viewModelMap) {
    instance.viewModelMap = viewModelMap;
  }
}
