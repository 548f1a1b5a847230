/*
 * Hands an AdminNoAuthActivity its RiderViewModelFactory through setRiderViewModelFactory, the
 * same way AdminViewModelInjector does for AdminAuthActivity.
 */
package adminbase;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;

/**
 * Sets the view model factory of AdminNoAuthActivity for DaggerAdminNoAuthActivityComponent.
 */
public final class AdminViewModelFactoryInjector {
  private AdminViewModelFactoryInjector() {
  }

  public static void injectViewModelFactory(AdminNoAuthActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }
}
