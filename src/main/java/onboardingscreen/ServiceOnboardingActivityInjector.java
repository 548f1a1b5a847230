/*
 * Passes the view model factory into RalroLorActivity through its setter; the private constructor
 * leaves the static method as the only usable member.
 */
package onboardingscreen;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity;

/**
 * Sets the injected members of RalroLorActivity for DaggerRalroLorActivityComponent.
 */
public final class ServiceOnboardingActivityInjector {
  private ServiceOnboardingActivityInjector() {
  }

  public static void injectViewModelFactory(RalroLorActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
