/*
 * Static setters that hand an existing AddOrUpdatePlaceFlowActivity its presenter map and its view
 * model. Each one forwards straight to the matching activity setter.
 */
package app.savedplace;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of AddOrUpdatePlaceFlowActivity for DaggerAddOrUpdatePlaceFlowActivityComponent.
 */
public final class AddOrUpdatePlaceFlowActivityMembersInjector {
  private AddOrUpdatePlaceFlowActivityMembersInjector() {
  }

  public static void injectPresenters(AddOrUpdatePlaceFlowActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  /**
   * The view model goes to setPresenterFactory, a setter named differently from the value it
   * receives.
   */
  public static void injectViewModel(AddOrUpdatePlaceFlowActivity instance, AddOrUpdatePlaceViewModel presenterFactory) {
    instance.setPresenterFactory(presenterFactory);
  }
}
