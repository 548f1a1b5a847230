/*
 * Dagger binding that fills SplashActivity's two injected fields, Navigator and SplashPresenter.
 * attach looks both up by key and must run before injectMembers or get, or their binding fields
 * are still null. getDependencies lists both as members dependencies. injectMembers assigns them
 * in order. get builds an instance with the no-argument constructor and injects it the same way.
 */
package com.cydaza.rider.ui.activities;

import com.cydaza.rider.ui.presenters.SplashPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements Provider<SplashActivity>, MembersInjector<SplashActivity> {
  private Binding<Navigator> mNavigator;
  private Binding<SplashPresenter> mSplashPresenter;

  public SplashActivity$$InjectAdapter() {
    super("com.cydaza.rider.ui.activities.SplashActivity", "members/com.cydaza.rider.ui.activities.SplashActivity", false, SplashActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mNavigator = (Binding<Navigator>) linker.requestBinding("com.cydaza.rider.ui.activities.Navigator", SplashActivity.class, getClass().getClassLoader());
    mSplashPresenter = (Binding<SplashPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.SplashPresenter", SplashActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mNavigator);
    injectMembersBindings.add(mSplashPresenter);
  }

  @Override
  public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SplashActivity object) {
    object.mNavigator = mNavigator.get();
    // Both fields are written directly, so they must stay non-private in SplashActivity.
    object.mSplashPresenter = mSplashPresenter.get();
  }

}
