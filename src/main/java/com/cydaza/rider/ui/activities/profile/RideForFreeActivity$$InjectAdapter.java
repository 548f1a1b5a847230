/*
 * Dagger binding that builds RideForFreeActivity and fills its injected members. attach looks up
 * the Session binding and the BaseActivity members binding through the Linker and keeps them in
 * two fields. getDependencies reports both as members-injection dependencies. get and
 * injectMembers read those fields, so attach has to run first.
 */
package com.cydaza.rider.ui.activities.profile;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates RideForFreeActivity instances and injects their members.
 */
public final class RideForFreeActivity$$InjectAdapter extends Binding<RideForFreeActivity> implements Provider<RideForFreeActivity>, MembersInjector<RideForFreeActivity> {
  private Binding<Session> mSession;

  private Binding<BaseActivity> supertype;

  public RideForFreeActivity$$InjectAdapter() {
    // The provide key and the members key name the same class. False marks the binding as
    // non-singleton, so each get() builds a new activity.
    super("com.cydaza.rider.ui.activities.profile.RideForFreeActivity", "members/com.cydaza.rider.ui.activities.profile.RideForFreeActivity", false, RideForFreeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", RideForFreeActivity.class, getClass().getClassLoader());
    // Requests only BaseActivity's members binding, so the superclass fields get injected without
    // building a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity", RideForFreeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RideForFreeActivity get() {
    RideForFreeActivity result = new RideForFreeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RideForFreeActivity object) {
    object.mSession = mSession.get();
    // mSession is set before the superclass members are injected.
    supertype.injectMembers(object);
  }

}
