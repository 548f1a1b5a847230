/*
 * Dagger binding that supplies VouchersPresenter, with the same shape as the credits adapter.
 * attach resolves Session into the field named user and requests the Presenter supertype members.
 * get constructs the presenter from that Session and then runs supertype member injection. The
 * true constructor flag marks the binding as a singleton.
 */
package com.cydaza.rider.ui.presenters.promotions;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.presenters.Presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VouchersPresenter$$InjectAdapter extends Binding<VouchersPresenter> implements Provider<VouchersPresenter>, MembersInjector<VouchersPresenter> {
  private Binding<Session> user;
  private Binding<Presenter> supertype;

  public VouchersPresenter$$InjectAdapter() {
    super("com.cydaza.rider.ui.presenters.promotions.VouchersPresenter", "members/com.cydaza.rider.ui.presenters.promotions.VouchersPresenter", true, VouchersPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    user = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", VouchersPresenter.class, getClass().getClassLoader());
    // The supertype is requested as a library binding that may have no injections, so linking does
    // not fail when Presenter declares no injected members.
    supertype = (Binding<Presenter>) linker.requestBinding("members/com.cydaza.rider.ui.presenters.Presenter", VouchersPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(user);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VouchersPresenter get() {
    // The constructor receives the Session before members are injected into the new instance.
    VouchersPresenter result = new VouchersPresenter(user.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VouchersPresenter object) {
    supertype.injectMembers(object);
  }

}
