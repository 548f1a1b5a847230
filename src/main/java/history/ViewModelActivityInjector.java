/*
 * Stores the view model factory on a CreditHistoryActivity.
 */
package history;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity;

/**
 * Sets the view model factory of CreditHistoryActivity for DaggerCreditHistoryActivityComponent.
 */
public final class ViewModelActivityInjector {
  private ViewModelActivityInjector() {
  }

  public static void injectViewModelFactory(CreditHistoryActivity instance, RiderViewModelFactory viewModelFactory) {
    // Uses the activity's setter, so it must run before anything reads that factory.
    instance.setViewModelFactory(viewModelFactory);
  }
}
