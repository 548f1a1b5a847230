/*
 * Dagger 1 binding that builds and fills an AddPromoActivity. attach looks up the presenter
 * binding through the linker, and getDependencies reports it as a member-injection dependency. get
 * and injectMembers then read from that binding, so attach must run before either of them.
 */
package com.cydaza.rider.ui.activities.promotions;

import com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddPromoActivity$$InjectAdapter extends Binding<AddPromoActivity> implements Provider<AddPromoActivity>, MembersInjector<AddPromoActivity>
{
    private Binding<AddPromoPresenter> mPresenter;

    public AddPromoActivity$$InjectAdapter()
    {
        super("com.cydaza.rider.ui.activities.promotions.AddPromoActivity", "members/com.cydaza.rider.ui.activities.promotions.AddPromoActivity", false, AddPromoActivity.class);
    }


    @Override public void attach(Linker linker)
    {
        // The presenter is requested by its class name, with AddPromoActivity named as the
        // requester.
        mPresenter = (Binding<AddPromoPresenter>)linker.requestBinding("com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter", AddPromoActivity.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(mPresenter);
    }

    @Override public AddPromoActivity get()
    {
        AddPromoActivity result = new AddPromoActivity();
        // The constructor leaves the presenter unset; only injectMembers fills it.
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(AddPromoActivity object)
    {
        object.mPresenter = mPresenter.get();
    }
}
