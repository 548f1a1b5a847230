/*
 * Static member injector: injectMembers writes the given factory straight into the activity's
 * viewModelFactory field, without reading or checking it.
 */
package viewmodelactivity;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsPerLevelActivity;

/**
 * Sets the injected members of LoyaltyBenefitsPerLevelActivity for DaggerLoyaltyBenefitsPerLevelActivityComponent.
 */
public final class AuthModel {
  /**
   * Private, so no instance exists; only the static method is used.
   */
  private AuthModel() {
  }

  public static void injectMembers(LoyaltyBenefitsPerLevelActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
