/*
 * Static helper that passes the view-model factory to a MyPlacesActivity through
 * setViewModelFactory.
 */
package app.members;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity;

/**
 * Sets the injected members of MyPlacesActivity for DaggerMyPlacesActivityComponent.
 */
public final class MyPlacesActivityMembersInjector {
  /**
   * No instances are made; callers use the static method.
   */
  private MyPlacesActivityMembersInjector() {
  }

  public static void injectPresenter(MyPlacesActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
