package adminauth;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.admin.AdminAuthActivity;

/**
 * Sets the view model factory of AdminAuthActivity for DaggerAdminAuthActivityComponent.
 */
public final class AdminViewModelInjector {
  private AdminViewModelInjector() {
  }

  public static void injectViewModelFactory(AdminAuthActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }
}
