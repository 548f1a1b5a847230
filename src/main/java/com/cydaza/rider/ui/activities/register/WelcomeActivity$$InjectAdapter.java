/*
 * Links WelcomeActivity into a Dagger 1 object graph. attach asks the linker for the
 * RegisterPresenter binding, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies the presenter it provides into the activity's field. get builds a new
 * activity and injects it, so attach must run before get or injectMembers is used.
 */
package com.cydaza.rider.ui.activities.register;

import com.cydaza.rider.ui.presenters.register.RegisterPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector
 */
public final class WelcomeActivity$$InjectAdapter extends Binding<WelcomeActivity> implements Provider<WelcomeActivity>, MembersInjector<WelcomeActivity> {
    private Binding<RegisterPresenter> mRegisterPresenter;

    public WelcomeActivity$$InjectAdapter() {
        // Registers both a provide key and a members key, so the graph can either build an
        // activity or inject one that already exists.
        super("com.cydaza.rider.ui.activities.register.WelcomeActivity", "members/com.cydaza.rider.ui.activities.register.WelcomeActivity", false, WelcomeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mRegisterPresenter = (Binding<RegisterPresenter>)linker.requestBinding("com.cydaza.rider.ui.presenters.register.RegisterPresenter", WelcomeActivity.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRegisterPresenter);
    }

    @Override
    public WelcomeActivity get() {
        WelcomeActivity result = new WelcomeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WelcomeActivity object) {
        object.mRegisterPresenter = mRegisterPresenter.get();
    }

}
