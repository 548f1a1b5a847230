/*
 * Dagger 1 binding for MainThread under its type key. It is not a singleton, and get builds a new
 * instance through the no-argument @Inject constructor.
 */
package com.cydaza.rider.domain.executors;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class MainThread$$InjectAdapter extends Binding<MainThread> implements Provider<MainThread> {
  public MainThread$$InjectAdapter() {
    super("com.cydaza.rider.domain.executors.MainThread", "members/com.cydaza.rider.domain.executors.MainThread", false, MainThread.class);
  }

  @Override
  public MainThread get() {
    MainThread result = new MainThread();
    return result;
  }
}
