/*
 * Fills in a RalnoRioDetailsActivity's dependencies from three providers. injectMembers reads each
 * provider once and hands the values to three static setters, which other code can also call to
 * set a single field.
 */
package app.ralnorio;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Sets the navigator, presenter map and view-model factory on a RalnoRioDetailsActivity by
 * direct field assignment, so those three fields must stay visible to this class.
 */
public final class RalnoRioDetailsMembersInjector implements MembersInjector<RalnoRioDetailsActivity> {

  private final Provider<RalnoRioNavigator> navigatorProvider;

  /**
   * The map is keyed by view class, and each value is a presenter provider, so the map holds
   * providers rather than presenter instances.
   */
  private final Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> presenterProvider;

  private final Provider<RiderViewModelFactory> viewModelFactoryProvider;

  public RalnoRioDetailsMembersInjector(
      Provider<RalnoRioNavigator> navigatorProvider,
      Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> presenterProvider,
      Provider<RiderViewModelFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RalnoRioDetailsActivity instance) {
    // Each provider is read once per injectMembers call, in the order navigator, presenter map,
    // view-model factory. A provider that throws leaves the fields after it unset.
    injectNavigator(instance, navigatorProvider.get());
    injectProviderMap(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigator(RalnoRioDetailsActivity instance, RalnoRioNavigator navigator) {
    // The field is written directly, with no null check, so whatever the provider returned is
    // stored as is.
    instance.navigator = navigator;
  }

  public static void injectProviderMap(RalnoRioDetailsActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> map) {
    instance.presenters = map;
  }

  public static void injectViewModelFactory(RalnoRioDetailsActivity instance, RiderViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
