/*
 * Supplies UserProfileChangePasswordFragment instances to the Dagger 1 object graph and fills
 * their injected fields. The linker calls attach first to resolve the Session and
 * LoggedUserCollection bindings. getDependencies then reports both as members-injection
 * dependencies, and get or injectMembers copy the current values into the fragment.
 */
package com.cydaza.rider.ui.fragments.profile;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserProfileChangePasswordFragment$$InjectAdapter extends Binding<UserProfileChangePasswordFragment>
    implements Provider<UserProfileChangePasswordFragment>, MembersInjector<UserProfileChangePasswordFragment> {
  private Binding<Session> mSession;
  private Binding<LoggedUserCollection> users;

  public UserProfileChangePasswordFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // fragment.
    super("com.cydaza.rider.ui.fragments.profile.UserProfileChangePasswordFragment", "members/com.cydaza.rider.ui.fragments.profile.UserProfileChangePasswordFragment", false, UserProfileChangePasswordFragment.class);
  }
  /**
   * Must run before get or injectMembers, because both binding fields stay null until it does.
   */
  @Override public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", UserProfileChangePasswordFragment.class, getClass().getClassLoader());
    users = (Binding<LoggedUserCollection>) linker.requestBinding("com.cydaza.rider.domain.logeduser.LoggedUserCollection", UserProfileChangePasswordFragment.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(users);
  }
  @Override public UserProfileChangePasswordFragment get() {
    UserProfileChangePasswordFragment result = new UserProfileChangePasswordFragment();
    injectMembers(result);
    return result;
  }
  /**
   * Assigns the fragment's fields directly, so those fields must stay non-private and in this
   * package.
   */
  @Override public void injectMembers(UserProfileChangePasswordFragment object) {
    object.mSession = mSession.get();
    object.users = users.get();
  }
}
