/*
 * Static helpers give ContactInfoActivity its presenter and its map of presenter providers by
 * calling the activity's own setters.
 */
package app.contactinfo;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of ContactInfoActivity for DaggerContactInfoActivityComponent.
 */
public final class ContactInfoActivity_MembersInjector {
  /**
   * Private, so the class has no instances and only its static methods are used.
   */
  private ContactInfoActivity_MembersInjector() {
  }

  public static void injectSetPresenter(ContactInfoActivity instance, ContactInfoBackPresenter presenter) {
    instance.setPresenter(presenter);
  }

  /**
   * The map goes unchanged to setPresenters, keyed by view class.
   */
  public static void injectSetPresenterProviders(ContactInfoActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }
}
