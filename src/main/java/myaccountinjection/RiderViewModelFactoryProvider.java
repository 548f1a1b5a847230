package myaccountinjection;

import androidx.lifecycle.ViewModel;
import app.myaccount.di.MyAccountModule;
import app.viewmodel.RiderViewModelFactory;
import di.Preconditions2;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds the RiderViewModelFactory through MyAccountModule from the view-model map it is given.
 * Static only: each call builds a new factory.
 */
public final class RiderViewModelFactoryProvider {
  private RiderViewModelFactoryProvider() {
  }

  public static RiderViewModelFactory provideViewModelFactory(MyAccountModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(creators));
  }
}
