/*
 * Supplies HelpFragment objects to the Dagger object graph and fills their injected fields. attach
 * must run first, because it looks up the Session binding and the members binding of BaseFragment
 * through the Linker. get builds a fragment and passes it to injectMembers, which sets session and
 * then lets the BaseFragment binding inject the inherited members.
 */
package com.cydaza.rider.ui.fragments.help;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.fragments.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HelpFragment$$InjectAdapter extends Binding<HelpFragment> implements Provider<HelpFragment>, MembersInjector<HelpFragment> {
  private Binding<Session> session;
  private Binding<BaseFragment> supertype;

  public HelpFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each call to get builds a
    // separate HelpFragment.
    super("com.cydaza.rider.ui.fragments.help.HelpFragment", "members/com.cydaza.rider.ui.fragments.help.HelpFragment", false, HelpFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", HelpFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", HelpFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  @Override public HelpFragment get() {
    HelpFragment result = new HelpFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HelpFragment object) {
    object.session = session.get();
    supertype.injectMembers(object);
  }
}
