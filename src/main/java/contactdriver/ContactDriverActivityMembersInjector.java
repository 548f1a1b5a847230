/*
 * Offers one static step that hands a RiderViewModelFactory to a ContactDriverActivity through its
 * setter; the private constructor leaves the class usable only through that method.
 */
package contactdriver;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.contactdriver.ContactDriverActivity;

/**
 * Sets the injected members of ContactDriverActivity for DaggerContactDriverActivityComponent.
 */
public final class ContactDriverActivityMembersInjector {
  private ContactDriverActivityMembersInjector() {
  }

  public static void injectViewModelFactory(ContactDriverActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
