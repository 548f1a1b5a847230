/*
 * Three static methods, each handing one dependency to a PreferencesActivity through its setter:
 * the presenter map, the view model factory and the presenter. The class keeps no state and cannot
 * be instantiated.
 */
package preferencesui;

import app.preferences.ui.PreferencesPresenter;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.preferences.PreferencesActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of PreferencesActivity for DaggerPreferencesActivityComponent.
 */
public final class PreferencesActivityMembersInjector {
  private PreferencesActivityMembersInjector() {
  }

  /**
   * Keys are view types that extend StatefulView; each value is a Provider that yields a presenter
   * for that view type.
   */
  public static void injectPresenterLinker(PreferencesActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectViewModelFactory(PreferencesActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }

  public static void injectPresenter(PreferencesActivity instance, PreferencesPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
