/*
 * Static helper that hands a RiderViewModelFactory to a LoyaltyCurrentLevelActivity through its
 * setter. The private constructor keeps the class from being instantiated.
 */
package loyaltycurrentlevel;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity;

/**
 * Sets the injected members of LoyaltyCurrentLevelActivity for DaggerLoyaltyCurrentLevelActivityComponent.
 */
public final class LoyaltyCurrentLevelMembersInjector {
  private LoyaltyCurrentLevelMembersInjector() {
  }

  public static void injectViewModelFactory(LoyaltyCurrentLevelActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
