/*
 * Supplies Dagger with MiveRioListFragment instances and fills their injected fields. attach asks
 * the linker for the presenter binding and for the BaseFragment members binding, and
 * getDependencies reports both as members-injection dependencies. attach must run before get or
 * injectMembers, because both binding fields stay null until then. injectMembers sets the
 * presenter and then hands the same object to the superclass binding.
 */
package com.cydaza.rider.ui.fragments.previous_journeys;

import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MiveRioListFragment$$InjectAdapter extends Binding<MiveRioListFragment> implements Provider<MiveRioListFragment>, MembersInjector<MiveRioListFragment> {
  private Binding<MiveRioListPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public MiveRioListFragment$$InjectAdapter() {
    // The first key is used to provide the type, the second to inject members, and false marks the
    // binding as not a singleton.
    super("com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment", "members/com.cydaza.rider.ui.fragments.previous_journeys.MiveRioListFragment", false, MiveRioListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<MiveRioListPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.previous_journeys.MiveRioListPresenter", MiveRioListFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", MiveRioListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MiveRioListFragment get() {
    MiveRioListFragment result = new MiveRioListFragment();
    // A fragment built here comes from the no-argument constructor, so it holds no arguments
    // bundle.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MiveRioListFragment object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
