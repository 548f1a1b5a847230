/*
 * Injects two members into CydazaPhoneValidatorActivity. injectMembers resolves the
 * PhoneVerificationPresenter and the presenter map from their providers, then assigns them through
 * the static inject methods, which write the activity's fields directly. The map is keyed by
 * StatefulView class and holds a Provider per entry, so the activity receives providers rather
 * than presenter instances.
 */
package app.phonevalidation.injection;

import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;

public final class CydazaPhoneValidatorActivityInjector implements MembersInjector<CydazaPhoneValidatorActivity> {
  private final Provider<PhoneVerificationPresenter> viewModelFactory;

  private final Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> presenters;

  public CydazaPhoneValidatorActivityInjector(
      Provider<PhoneVerificationPresenter> viewModelFactory,
      Provider<Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>> presenters) {
    this.viewModelFactory = viewModelFactory;
    this.presenters = presenters;
  }

  @Override
  public void injectMembers(
      CydazaPhoneValidatorActivity instance) {
    // The presenter is assigned before the map, and each injectMembers call resolves both
    // providers again.
    injectViewModelFactory(instance, viewModelFactory.get());
    injectPresenters(instance, presenters.get());
  }

  public static void injectViewModelFactory(
      CydazaPhoneValidatorActivity instance, PhoneVerificationPresenter viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenters(
      CydazaPhoneValidatorActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> providers) {
    instance.presenters = providers;
  }
}
