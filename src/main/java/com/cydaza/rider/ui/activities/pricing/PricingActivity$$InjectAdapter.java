/*
 * Dagger binding for PricingActivity. attach asks the linker for the Session binding and for the
 * BaseActivity members binding. get builds an activity and then injects it. injectMembers sets
 * mSession and then delegates to the supertype binding, so fields injected in BaseActivity are
 * filled as well.
 */
package com.cydaza.rider.ui.activities.pricing;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PricingActivity$$InjectAdapter extends Binding<PricingActivity>
    implements Provider<PricingActivity>, MembersInjector<PricingActivity> {
  private Binding<Session> mSession;
  private Binding<BaseActivity> supertype;

  public PricingActivity$$InjectAdapter() {
    // The first key provides instances and the second injects members. The false flag marks the
    // binding as not a singleton.
    super("com.cydaza.rider.ui.activities.pricing.PricingActivity",
        "members/com.cydaza.rider.ui.activities.pricing.PricingActivity", false,
        PricingActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session",
        PricingActivity.class, getClass().getClassLoader());
    supertype =
        (Binding<BaseActivity>) linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity",
            PricingActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the member-injection set because the activity is built with a
    // no-argument constructor and receives all of its dependencies through fields.
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PricingActivity get() {
    PricingActivity result = new PricingActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PricingActivity object) {
    object.mSession = mSession.get();
    // Runs after mSession is set, so the supertype's injected fields are filled second.
    supertype.injectMembers(object);
  }
}
