package com.cydaza.rider.ui.fragments.promotions;

import com.cydaza.rider.ui.presenters.promotions.AvailableCreditPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AvailableCreditFragment>} implementation which satisfies Dagger's required attributes
 * to allow create instances of this object and inject their dependencies.
 */
public final class AvailableCreditFragment$$InjectAdapter extends Binding<AvailableCreditFragment> implements Provider<AvailableCreditFragment>,
    MembersInjector<AvailableCreditFragment> {
  /**
   * Holds the presenter's binding, not the presenter itself. It is resolved in attach and read on
   * each injection.
   */
  private Binding<AvailableCreditPresenter> mAvailableCreditPresenter;

  public AvailableCreditFragment$$InjectAdapter() {
    // False marks this binding as non-singleton, so every get() builds a new fragment.
    super("com.cydaza.rider.ui.fragments.promotions.AvailableCreditFragment", "members/com.cydaza.rider.ui.fragments.promotions.AvailableCreditFragment", false, AvailableCreditFragment.class);
  }

  /**
   * Links the {@code Binding<AvailableCreditPresenter>} for the attribute bound in this class.
   */
  @Override public void attach(Linker linker) {
    // The lookup is by key string, which must match the presenter's fully qualified class name.
    // Renaming that class without changing this string fails at link time.
    mAvailableCreditPresenter = (Binding<AvailableCreditPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.promotions.AvailableCreditPresenter", AvailableCreditFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the {@code Binding<AvailableCreditFragment>}'s member dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing the presenter as a members-injection dependency lets graph validation check that it
    // can be supplied.
    injectMembersBindings.add(mAvailableCreditPresenter);
  }

  /**
   * Returns a fully-injected instance of AvailableCreditFragment. The default constructor is used to create
   * the instance, then its fields are injected and the instance is returned.
   */
  @Override public AvailableCreditFragment get() {
    AvailableCreditFragment result = new AvailableCreditFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code AvailableCreditPresenter} into the {@code mAvailableCreditPresenter} field in the given {@code object}.
   */
  @Override public void injectMembers(AvailableCreditFragment object) {
    // Calls get() on each injection. Whether the same presenter is shared depends on that
    // binding's scope.
    object.mAvailableCreditPresenter = mAvailableCreditPresenter.get();
  }
}
