/*
 * Dagger binding that creates OrderFragment instances and fills their injected fields. attach must
 * run first: it asks the linker for the presenter binding, the Context binding qualified with
 * ActivityContext, and the members binding of BaseFragment, and until then all three fields are
 * null. getDependencies reports the three as members-injection dependencies, and injectMembers
 * sets the two fields before handing the same object to the BaseFragment binding.
 */
package com.cydaza.rider.ui.fragments.journey.builder;

import android.content.Context;

import com.cydaza.rider.ui.fragments.BaseFragment;
import com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link OrderFragment}'s members.
 */
public final class OrderFragment$$InjectAdapter extends Binding<OrderFragment>
        implements Provider<OrderFragment>, MembersInjector<OrderFragment> {
  private Binding<OrderFragmentPresenter> mPresenter;
  private Binding<Context> mContext;
  private Binding<BaseFragment> supertype;

  public OrderFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each call to get returns a new
    // fragment.
    super("com.cydaza.rider.ui.fragments.journey.builder.OrderFragment", "members/com.cydaza.rider.ui.fragments.journey.builder.OrderFragment", false, OrderFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<OrderFragmentPresenter>) linker.requestBinding("com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter", OrderFragment.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("@com.cydaza.rider.ui.modules.ActivityContext()/android.content.Context", OrderFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.BaseFragment", OrderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertype);
  }

  @Override
  public OrderFragment get() {
    OrderFragment result = new OrderFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderFragment object) {
    object.mPresenter = mPresenter.get();
    object.mContext = mContext.get();
    // Superclass members are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
