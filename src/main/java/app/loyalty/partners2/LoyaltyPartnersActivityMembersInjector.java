/*
 * Static helper that hands the view-model factory to a LoyaltyPartnersActivity through its setter.
 */
package app.loyalty.partners2;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity;

/**
 * Sets the injected members of LoyaltyPartnersActivity for DaggerLoyaltyPartnersActivityComponent.
 */
public final class LoyaltyPartnersActivityMembersInjector {
  /**
   * No instances are made; callers use the static method.
   */
  private LoyaltyPartnersActivityMembersInjector() {
  }

  public static void injectMembers(LoyaltyPartnersActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
