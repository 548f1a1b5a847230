/*
 * Stores the view model factory on a CorporateLinkAccountActivity.
 */
package injectedactivity;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity;

/**
 * Sets the injected members of CorporateLinkAccountActivity for DaggerCorporateLinkAccountActivityComponent.
 */
public final class ActivityMembersInjector {
  private ActivityMembersInjector() {
  }

  public static void injectMembers(CorporateLinkAccountActivity instance, RiderViewModelFactory viewModelFactory) {
    // Goes through the setter; this is the only member that gets set.
    instance.setViewModelFactory(viewModelFactory);
  }
}
