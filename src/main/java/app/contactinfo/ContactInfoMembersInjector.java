/*
 * Supplies a ContactInfoActivity with its dependencies. The static methods write the presenter
 * field directly and pass the presenter-provider map to setPresenters, while injectMembers itself
 * sets nothing.
 */
package app.contactinfo;

import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;

public final class ContactInfoMembersInjector implements MembersInjector<ContactInfoActivity> {
  @Override
  public void injectMembers(ContactInfoActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectPresenter(ContactInfoActivity instance, ContactInfoBackPresenter presenter) {
    // This is a plain field write, so the activity's presenter field must be reachable from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectInjectorMap(ContactInfoActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> injectorMap) {
    instance.setPresenters(injectorMap);
  }
}
