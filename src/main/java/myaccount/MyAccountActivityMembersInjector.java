/*
 * Holds one static setter that gives MyAccountActivity its view-model factory. The private
 * constructor keeps the class from being instantiated.
 */
package myaccount;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.my_account.MyAccountActivity;

/**
 * Sets the injected members of MyAccountActivity for DaggerMyAccountActivityComponent.
 */
public final class MyAccountActivityMembersInjector {
  private MyAccountActivityMembersInjector() {
  }

  public static void injectViewModelFactory(MyAccountActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
