/*
 * Dagger binding that builds Navigator through its constructor. attach must run first, because it
 * resolves the Context bound under the ActivityContext qualifier key. getDependencies reports that
 * binding as a constructor dependency. get passes context.get() to create a new Navigator on each
 * call.
 */
package com.cydaza.rider.ui.activities;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Navigator$$InjectAdapter extends Binding<Navigator> implements Provider<Navigator> {
  private Binding<Context> context;

  public Navigator$$InjectAdapter() {
    super("com.cydaza.rider.ui.activities.Navigator", "members/com.cydaza.rider.ui.activities.Navigator", false, Navigator.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", Navigator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public Navigator get() {
    Navigator result = new Navigator(context.get());
    return result;
  }

}
