/*
 * Provides the dependency-injection binding for the reservation list fragment. attach resolves the
 * presenter binding and BaseFragment's members binding, and getDependencies declares both as
 * member dependencies. get and injectMembers then populate a fragment with them. The fragment is
 * built through its no-argument constructor, so the presenter arrives only by field injection.
 */
package com.cydaza.rider.ui.fragments.active_reservations;

import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActiveReservationsListFragment$$InjectAdapter extends Binding<ActiveReservationsListFragment> implements Provider<ActiveReservationsListFragment>, MembersInjector<ActiveReservationsListFragment> {
  /**
   * Null until attach runs; get and injectMembers depend on linking having completed.
   */
  private Binding<ActiveReservationsListPresenter> mPresenter;
  private Binding<BaseFragment> supertype;

  public ActiveReservationsListFragment$$InjectAdapter() {
    // The false flag marks the binding as unscoped, so every get call yields a fresh fragment.
    super("com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment", "members/com.cydaza.rider.ui.fragments.active_reservations.ActiveReservationsListFragment", false, ActiveReservationsListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<ActiveReservationsListPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.active_reservations.ActiveReservationsListPresenter", ActiveReservationsListFragment.class, getClass().getClassLoader());
    // The members key asks only for BaseFragment's field injection, not for construction of a
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", ActiveReservationsListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActiveReservationsListFragment get() {
    ActiveReservationsListFragment result = new ActiveReservationsListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActiveReservationsListFragment object) {
    // The presenter field is set first, then the superclass's injected members.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
