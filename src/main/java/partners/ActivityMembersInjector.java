/*
 * Passes the view model factory into LoyaltyPartnerDetailsActivity through its setter; the class
 * keeps no state, and its private constructor leaves only the static call.
 */
package partners;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity;

/**
 * Sets the injected members of LoyaltyPartnerDetailsActivity for DaggerLoyaltyPartnerDetailsActivityComponent.
 */
public final class ActivityMembersInjector {
  private ActivityMembersInjector() {
  }

  public static void injectViewModelFactory(LoyaltyPartnerDetailsActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
