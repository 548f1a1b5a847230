/*
 * Static methods that hand SafetyActivity its presenter providers and its view model factory
 * through the activity's setters.
 */
package safetyscreen;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of SafetyActivity for DaggerSafetyActivityComponent.
 */
public final class SafetyActivityMembersInjector {
  /**
   * No instances are made, and only the static methods are used.
   */
  private SafetyActivityMembersInjector() {
  }

  /**
   * The map is keyed by view class, and each entry provides that view's presenter.
   */
  public static void injectInjectorMap(SafetyActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectViewModelFactory(SafetyActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
