/*
 * Dagger 1 binding that supplies Session by calling its no-argument constructor, with no members
 * left to inject afterward.
 */
package com.cydaza.rider.domain;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class Session$$InjectAdapter extends Binding<Session> implements Provider<Session> {

  public Session$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton on Session.
    super("com.cydaza.rider.domain.Session", "members/com.cydaza.rider.domain.Session", true, Session.class);
  }

  @Override
  public Session get() {
    Session result = new Session();
    return result;
  }
}
