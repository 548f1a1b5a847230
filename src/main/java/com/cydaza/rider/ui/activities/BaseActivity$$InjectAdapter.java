/*
 * Injects BaseActivity's three fields from the object graph in two phases: attach asks the Linker
 * for the Navigator, Session and LoggedUserCollection bindings, and injectMembers later copies
 * each binding's current value into the activity. attach must run before getDependencies or
 * injectMembers, since both use the bindings it stores.
 */
package com.cydaza.rider.ui.activities;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link com.cydaza.rider.ui.activities.BaseActivity}'s members.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements MembersInjector<BaseActivity> {
  private Binding<Navigator> mNavigator;
  private Binding<Session> mSession;
  private Binding<LoggedUserCollection> mUserCollection;

  public BaseActivity$$InjectAdapter() {
    // Keyed only for members injection, with no provide key, and not a singleton.
    super(null, "members/com.cydaza.rider.ui.activities.BaseActivity", false, BaseActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mNavigator = (Binding<Navigator>) linker.requestBinding("com.cydaza.rider.ui.activities.Navigator", BaseActivity.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", BaseActivity.class, getClass().getClassLoader());
    mUserCollection = (Binding<LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", BaseActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported as members-injection dependencies so the graph can link and check them.
    injectMembersBindings.add(mNavigator);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(mUserCollection);
  }

  @Override
  public void injectMembers(BaseActivity object) {
    object.mNavigator = mNavigator.get();
    object.mSession = mSession.get();
    object.mUserCollection = mUserCollection.get();
  }
}
