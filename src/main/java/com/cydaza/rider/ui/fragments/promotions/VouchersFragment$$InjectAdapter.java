package com.cydaza.rider.ui.fragments.promotions;

import com.cydaza.rider.ui.presenters.promotions.VouchersPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<VouchersFragment>} implementation which satisfies Dagger's required attributes
 * to allow create instances of this object and inject their dependencies.
 */
public final class VouchersFragment$$InjectAdapter extends Binding<VouchersFragment> implements Provider<VouchersFragment>,
    MembersInjector<VouchersFragment> {
  /**
   * Holds the presenter binding, resolved in attach and read on each injection.
   */
  private Binding<VouchersPresenter> mVouchersPresenter;

  public VouchersFragment$$InjectAdapter() {
    // False marks this as non-singleton, so each get() creates a new fragment.
    super("com.cydaza.rider.ui.fragments.promotions.VouchersFragment", "members/com.cydaza.rider.ui.fragments.promotions.VouchersFragment", false, VouchersFragment.class);
  }

  /**
   * Links the {@code Binding<VouchersPresenter>} for the attribute bound in this class.
   */
  @Override public void attach(Linker linker) {
    // The key string must equal the presenter's fully qualified class name, or linking fails.
    mVouchersPresenter = (Binding<VouchersPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.promotions.VouchersPresenter", VouchersFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the {@code Binding<VouchersFragment>}'s member dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registered as a members-injection dependency so graph validation covers the presenter.
    injectMembersBindings.add(mVouchersPresenter);
  }

  /**
   * Returns a fully-injected instance of VouchersFragment. The default constructor is used to create
   * the instance, then its fields are injected and the instance is returned.
   */
  @Override public VouchersFragment get() {
    VouchersFragment result = new VouchersFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code VouchersPresenter} into the {@code mVouchersPresenter} field in the given {@code object}.
   */
  @Override public void injectMembers(VouchersFragment object) {
    // Each injection asks the binding for a presenter. Sharing depends on that binding's scope.
    object.mVouchersPresenter = mVouchersPresenter.get();
  }
}
