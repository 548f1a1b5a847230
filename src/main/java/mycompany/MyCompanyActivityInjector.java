/*
 * Three static setters fill in MyCompanyActivity's presenter map, its MyCompanyPresenter and its
 * RiderViewModelFactory. The private constructor keeps the class from being instantiated, and
 * nothing here enforces an order among the setters.
 */
package mycompany;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.company.MyCompanyActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of MyCompanyActivity for DaggerMyCompanyActivityComponent.
 */
public final class MyCompanyActivityInjector {
  private MyCompanyActivityInjector() {
  }

  /**
   * Keys are StatefulView classes and values are providers, so a presenter is only obtained when
   * its Provider is asked.
   */
  public static void injectPresenters(MyCompanyActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectPresenter(MyCompanyActivity instance, MyCompanyPresenter presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectViewModelFactory(MyCompanyActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }
}
