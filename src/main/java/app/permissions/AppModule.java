/*
 * Static helper that assigns ProfileActivity's view model factory.
 */
package app.permissions;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.profile.ProfileActivity;

/**
 * Sets ProfileActivity's injected field for DaggerProfileActivityComponent.
 */
public final class AppModule {
  private AppModule() {
  }

  public static void injectViewModelFactory(ProfileActivity instance,
      RiderViewModelFactory viewModelFactory) {
    // Assigns the field directly, so it must stay public on ProfileActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
