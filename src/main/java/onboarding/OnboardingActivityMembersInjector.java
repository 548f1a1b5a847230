/*
 * Passes the view model factory into NewUserOnboardingActivity through its setter; the class holds
 * no state, and its private constructor leaves the static call as the only way in.
 */
package onboarding;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity;

/**
 * Sets the injected members of NewUserOnboardingActivity for DaggerNewUserOnboardingActivityComponent.
 */
public final class OnboardingActivityMembersInjector {
  private OnboardingActivityMembersInjector() {
  }

  public static void injectViewModelFactory(NewUserOnboardingActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }
}
