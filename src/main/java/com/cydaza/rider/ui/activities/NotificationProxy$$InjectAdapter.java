/*
 * Dagger binding that creates NotificationProxy and fills its injected Session field. attach
 * resolves the Session binding by its key and must run before get or injectMembers.
 * getDependencies lists Session only as a members dependency, since the constructor takes none.
 * get builds the activity with the no-argument constructor and passes it to injectMembers.
 */
package com.cydaza.rider.ui.activities;

import com.cydaza.rider.domain.Session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationProxy$$InjectAdapter extends Binding<NotificationProxy> implements Provider<NotificationProxy>, MembersInjector<NotificationProxy> {
  private Binding<Session> mSession;

  public NotificationProxy$$InjectAdapter() {
    super("com.cydaza.rider.ui.activities.NotificationProxy", "members/com.cydaza.rider.ui.activities.NotificationProxy", false, NotificationProxy.class);
  }

  @Override
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", NotificationProxy.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSession);
  }

  @Override
  public NotificationProxy get() {
    NotificationProxy result = new NotificationProxy();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationProxy object) {
    // Assigns the field directly, so mSession in NotificationProxy must stay non-private.
    object.mSession = mSession.get();
  }

}
