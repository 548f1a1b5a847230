/*
 * Dagger binding that supplies AvailableCreditPresenter. attach resolves the Session binding and
 * the members binding of the Presenter supertype. get builds the presenter from the resolved
 * Session and then injects the supertype's members. The true constructor flag marks the binding as
 * a singleton, matching the class annotation.
 */
package com.cydaza.rider.ui.presenters.promotions;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.presenters.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AvailableCreditPresenter$$InjectAdapter extends Binding<AvailableCreditPresenter> implements Provider<AvailableCreditPresenter>, MembersInjector<AvailableCreditPresenter> {
  private Binding<Session> session;
  private Binding<Presenter> supertype;

  public AvailableCreditPresenter$$InjectAdapter() {
    super("com.cydaza.rider.ui.presenters.promotions.AvailableCreditPresenter", "members/com.cydaza.rider.ui.presenters.promotions.AvailableCreditPresenter", true, AvailableCreditPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", AvailableCreditPresenter.class, getClass().getClassLoader());
    // The supertype is requested as a library binding with injections not required, so a Presenter
    // that declares no injected members still links.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.cydaza.rider.ui.presenters.Presenter", AvailableCreditPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Reports Session as a construction dependency and the supertype as a members dependency, so the
   * graph can validate both.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AvailableCreditPresenter get() {
    AvailableCreditPresenter result = new AvailableCreditPresenter(session.get());
    // Member injection runs after construction, so supertype fields are filled before the instance
    // is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AvailableCreditPresenter object) {
    supertype.injectMembers(object);
  }

}
