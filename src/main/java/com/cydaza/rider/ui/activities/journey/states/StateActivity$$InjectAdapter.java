/*
 * Dagger binding that creates and injects StateActivity. attach looks up the Session binding and
 * the members binding of BaseActivity through the Linker, and getDependencies reports both as
 * member-injection dependencies. get builds an instance and passes it to injectMembers, which sets
 * mSession and then lets the BaseActivity binding fill the inherited fields.
 */
package com.cydaza.rider.ui.activities.journey.states;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class StateActivity$$InjectAdapter extends Binding<StateActivity> implements Provider<StateActivity>, MembersInjector<StateActivity> {
  private Binding<Session> mSession;
  private Binding<BaseActivity> supertype;

  public StateActivity$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, a flag that is false so each
    // get builds a new instance, and the class that requires the binding.
    super("com.cydaza.rider.ui.activities.journey.states.StateActivity", "members/com.cydaza.rider.ui.activities.journey.states.StateActivity", false, StateActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", StateActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity", StateActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StateActivity get() {
    StateActivity result = new StateActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StateActivity object) {
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
