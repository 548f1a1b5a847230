/*
 * Passes the view model factory into UpdatePhoneNumberActivity through the activity's setter; the
 * private constructor means the class is used only through its static method.
 */
package updatephonenumber;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity;

/**
 * Sets the injected members of UpdatePhoneNumberActivity for DaggerUpdatePhoneNumberActivityComponent.
 */
public final class ActivityMembersInjector {
  private ActivityMembersInjector() {
  }

  public static void injectViewModelFactory(UpdatePhoneNumberActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
