/*
 * Passes the view model factory to a ProductDetailActivity through its setter. The private
 * constructor leaves the static injectMembers as the only use.
 */
package productdetail;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.product.ProductDetailActivity;

/**
 * Sets the injected members of ProductDetailActivity for DaggerProductDetailActivityComponent.
 */
public final class ProductDetailMembersInjector {
  private ProductDetailMembersInjector() {
  }

  public static void injectMembers(ProductDetailActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
