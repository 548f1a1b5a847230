/*
 * Supplies UserProfileFragment instances to the Dagger 1 graph and injects its presenter, its
 * activity-qualified Context and the fields that BaseFragment declares. attach resolves the three
 * bindings, and getDependencies reports them as members-injection dependencies. injectMembers sets
 * this class's two fields and then delegates to the BaseFragment members binding.
 */
package com.cydaza.rider.ui.fragments.profile;

import android.content.Context;

import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.presenters.profile.UserProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserProfileFragment$$InjectAdapter extends Binding<UserProfileFragment>
    implements Provider<UserProfileFragment>, MembersInjector<UserProfileFragment> {
  private Binding<UserProfilePresenter> mPresenter;
  private Binding<Context> mContext;
  private Binding<BaseFragment> supertype;

  public UserProfileFragment$$InjectAdapter() {
    super("com.cydaza.rider.ui.fragments.profile.UserProfileFragment", "members/com.cydaza.rider.ui.fragments.profile.UserProfileFragment", false, UserProfileFragment.class);
  }
  @Override public void attach(Linker linker) {
    mPresenter = (Binding<UserProfilePresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.profile.UserProfilePresenter", UserProfileFragment.class, getClass().getClassLoader());
    // The key carries the ActivityContext qualifier, so this resolves the Context bound under that
    // annotation rather than an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", UserProfileFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's member injection, not for a way to construct a
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", UserProfileFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertype);
  }
  @Override public UserProfileFragment get() {
    UserProfileFragment result = new UserProfileFragment();
    injectMembers(result);
    return result;
  }
  @Override public void injectMembers(UserProfileFragment object) {
    object.mPresenter = mPresenter.get();
    object.mContext = mContext.get();
    // Delegating here injects the fields declared in BaseFragment into the same object, after this
    // class's own fields are set.
    supertype.injectMembers(object);
  }
}
