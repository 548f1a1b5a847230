/*
 * Hands CydazaPhoneValidatorActivity its injected members through setters: the phone verification
 * presenter, set as its view model factory, and the map of presenter providers keyed by view
 * class. Only the static methods are usable.
 */
package phonevalidation;

import app.phonevalidation.injection.PhoneVerificationPresenter;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of CydazaPhoneValidatorActivity for DaggerCydazaPhoneValidatorActivityComponent.
 */
public final class PhoneValidatorActivityInjector {
  private PhoneValidatorActivityInjector() {
  }

  public static void injectDependency(CydazaPhoneValidatorActivity instance, PhoneVerificationPresenter viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  /**
   * The map is passed on as given; nothing here copies or filters it.
   */
  public static void injectProviders(CydazaPhoneValidatorActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }
}
