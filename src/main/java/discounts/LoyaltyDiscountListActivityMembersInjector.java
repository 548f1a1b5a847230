/*
 * Holds no state: its static method passes the RiderViewModelFactory it is given to the activity
 * through setViewModelFactory.
 */
package discounts;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity;

/**
 * Sets the injected members of LoyaltyDiscountListActivity for DaggerLoyaltyDiscountListActivityComponent.
 */
public final class LoyaltyDiscountListActivityMembersInjector {
  /**
   * Private, as the class only holds the static setter call.
   */
  private LoyaltyDiscountListActivityMembersInjector() {
  }

  public static void injectViewModelFactory(LoyaltyDiscountListActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
