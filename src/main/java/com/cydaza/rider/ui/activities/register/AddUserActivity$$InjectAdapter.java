package com.cydaza.rider.ui.activities.register;

import com.cydaza.rider.ui.activities.Navigator;
import com.cydaza.rider.ui.presenters.register.AddUserPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type factory for Dagger objects. Dagger delegates to this class to instantiate and
 * inject instances of {@code AddUserActivity}.
 */
public final class AddUserActivity$$InjectAdapter extends Binding<AddUserActivity>
        implements Provider<AddUserActivity>, MembersInjector<AddUserActivity> {
  private Binding<AddUserPresenter> mPresenter;
  private Binding<Navigator> mNavigator;

  public AddUserActivity$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, not a singleton, and the class
    // this binds.
    super("com.cydaza.rider.ui.activities.register.AddUserActivity", "members/com.cydaza.rider.ui.activities.register.AddUserActivity", false, AddUserActivity.class);
  }

  /**
   * Used internally by the injector to associate this type's bindings with its dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified class name strings, so moving or renaming these
    // types has to keep these keys in step.
    mPresenter = (Binding<AddUserPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.register.AddUserPresenter", AddUserActivity.class, getClass().getClassLoader());
    mNavigator = (Binding<Navigator>) linker.requestBinding("com.cydaza.rider.ui.activities.Navigator", AddUserActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set rather than the constructor set.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mNavigator);
  }

  /**
   * Returns a fully-injected instance of {@code AddUserActivity}.
   */
  @Override
  public AddUserActivity get() {
    // Builds the activity with its no-argument constructor and then fills the @Inject fields.
    AddUserActivity result = new AddUserActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance of {@code AddUserActivity}.
   */
  @Override
  public void injectMembers(AddUserActivity object) {
    object.mPresenter = mPresenter.get();
    object.mNavigator = mNavigator.get();
  }

}
