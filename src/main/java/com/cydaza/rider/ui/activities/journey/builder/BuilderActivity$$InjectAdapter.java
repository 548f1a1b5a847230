/*
 * Builds BuilderActivity for Dagger with its no-argument constructor and fills its injected
 * fields. attach must run before get or injectMembers, because it resolves the Session binding and
 * the BaseActivity members binding that those calls read. injectMembers sets mSession first and
 * then hands the same object to the supertype binding, which injects the fields BuilderActivity
 * inherits.
 */
package com.cydaza.rider.ui.activities.journey.builder;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BuilderActivity>} implementation which satisfies
 * dependencies of instances by invoking its constructor and
 * injecting its inject-annotated fields.
 */
public final class BuilderActivity$$InjectAdapter extends Binding<BuilderActivity> implements Provider<BuilderActivity>, MembersInjector<BuilderActivity> {
  private Binding<Session> mSession;

  private Binding<BaseActivity> supertype;

  public BuilderActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false marks
    // the binding as not a singleton, so each get() makes a new activity object.
    super("com.cydaza.rider.ui.activities.journey.builder.BuilderActivity", "members/com.cydaza.rider.ui.activities.journey.builder.BuilderActivity", false, BuilderActivity.class);
  }

  /**
   * @param linker {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mSession = (Binding<Session>)linker.requestBinding("com.cydaza.rider.domain.Session", BuilderActivity.class, getClass().getClassLoader());
    // The trailing flags request the supertype's members binding without requiring it to have
    // injections of its own, so a BaseActivity with no injected fields still links.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity", BuilderActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * @param getBindings {@inheritDoc}
   * @param injectMembersBindings {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only for member injection; get() calls a constructor without
    // arguments, so getBindings stays empty.
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  /**
   * @return {@inheritDoc}
   */
  @Override public BuilderActivity get() {
    BuilderActivity result = new BuilderActivity();
    injectMembers(result);
    return result;
  }

  /**
   * @param object {@inheritDoc}
   */
  @Override public void injectMembers(BuilderActivity object) {
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
