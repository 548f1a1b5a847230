/*
 * Supplies the dependency-injection binding for the reservation detail fragment. attach looks up
 * the Session binding and BaseFragment's members binding, and getDependencies reports both as
 * member dependencies. get and injectMembers then fill a fragment from them. Construction uses the
 * no-argument constructor, so every dependency arrives through fields.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.fragments.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActiveReservationsDetailFragment$$InjectAdapter extends Binding<ActiveReservationsDetailFragment> implements Provider<ActiveReservationsDetailFragment>, MembersInjector<ActiveReservationsDetailFragment> {
  /**
   * Resolved in attach and null until the linker has called it, so get and injectMembers must only
   * run after linking.
   */
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public ActiveReservationsDetailFragment$$InjectAdapter() {
    // The false flag marks the binding as unscoped, so each get call returns a new fragment.
    super("com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment", "members/com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsDetailFragment", false, ActiveReservationsDetailFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", ActiveReservationsDetailFragment.class, getClass().getClassLoader());
    // Uses the members key, so only BaseFragment's field injection is requested, not a way to
    // construct a BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", ActiveReservationsDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActiveReservationsDetailFragment get() {
    ActiveReservationsDetailFragment result = new ActiveReservationsDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActiveReservationsDetailFragment object) {
    // The fragment's own field is set before the supertype's members are injected.
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
