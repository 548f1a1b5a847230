/*
 * Builds NotFoundFragment instances for the dependency graph and fills their injected members:
 * mSession from the Session binding, then everything BaseFragment injects. attach must run first,
 * because both bindings stay null until the linker resolves them, and get and injectMembers both
 * read them.
 */
package com.cydaza.rider.ui.fragments.journey.states;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.fragments.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotFoundFragment$$InjectAdapter extends Binding<NotFoundFragment> implements Provider<NotFoundFragment>, MembersInjector<NotFoundFragment> {
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public NotFoundFragment$$InjectAdapter() {
    super("com.cydaza.rider.ui.fragments.journey.states.NotFoundFragment", "members/com.cydaza.rider.ui.fragments.journey.states.NotFoundFragment", false, NotFoundFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are requested by string key, with NotFoundFragment as the class that requires them.
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", NotFoundFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", NotFoundFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go only into the members set, since they are used for field injection and the
    // no-argument constructor needs nothing.
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NotFoundFragment get() {
    NotFoundFragment result = new NotFoundFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotFoundFragment object) {
    // The subclass field is set first, then BaseFragment's members are injected on the same
    // object.
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
