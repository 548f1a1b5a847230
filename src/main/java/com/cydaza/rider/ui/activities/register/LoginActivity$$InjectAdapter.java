package com.cydaza.rider.ui.activities.register;

import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.presenters.register.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type factory for Dagger objects. Dagger delegates to this class to instantiate and
 * inject instances of {@code LoginActivity}.
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity>
        implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<Navigator> mNavigator;
  private Binding<LoginPresenter> mPresenter;

  public LoginActivity$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, not a singleton, and the class
    // this binds.
    super("com.cydaza.rider.ui.activities.register.LoginActivity", "members/com.cydaza.rider.ui.activities.register.LoginActivity", false, LoginActivity.class);
  }

  /**
   * Used internally by the injector to associate this type's bindings with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are resolved from fully qualified class name strings. A moved or renamed Navigator
    // or LoginPresenter needs these keys changed with it.
    mNavigator = (Binding<Navigator>) linker.requestBinding("com.cydaza.rider.ui.activities.Navigator", LoginActivity.class, getClass().getClassLoader());
    mPresenter = (Binding<LoginPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.register.LoginPresenter", LoginActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are injected into fields, so they belong in the members set.
    injectMembersBindings.add(mNavigator);
    injectMembersBindings.add(mPresenter);
  }

  /**
   * Returns a fully-injected instance of {@code LoginActivity}.
   */
  @Override
  public LoginActivity get() {
    // Constructs the activity with its no-argument constructor, then injects its fields.
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance of {@code LoginActivity}.
   */
  @Override
  public void injectMembers(LoginActivity object) {
    // Each get call asks the linked binding for an instance, and each field receives whatever that
    // binding provides.
    object.mNavigator = mNavigator.get();
    object.mPresenter = mPresenter.get();
  }

}
