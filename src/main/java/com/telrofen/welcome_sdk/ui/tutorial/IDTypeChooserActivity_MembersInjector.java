/*
 * Injects an IDTypeChooserPresenter into the mPresenter field of an IDTypeChooserActivity. create
 * wraps a Provider in an injector, and injectMembers, given the activity as Object or typed, takes
 * one presenter from that provider per call and passes it with the activity to the static
 * injectMPresenter, which does the assignment. Every method except the constructor rewrites at
 * least one of two static counters that all instances share.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDTypeChooserActivity_MembersInjector implements MembersInjector {
    /**
     * Static, so one value is shared by every injector instance; each write takes a sum % 128,
     * which keeps it between 0 and 127.
     */
    private static int counter = 0;
    private static int nextCounter = 1;
    private final Provider<IDTypeChooserPresenter> mPresenterProvider;

    public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<IDTypeChooserActivity> create(Provider<IDTypeChooserPresenter> provider) {
        IDTypeChooserActivity_MembersInjector iDTypeChooserActivity_MembersInjector = new IDTypeChooserActivity_MembersInjector(provider);
        int next = nextCounter + 47;
        counter = next % 128;
        if (next % 2 == 0) {
            return iDTypeChooserActivity_MembersInjector;
        }
        throw null;
    }

    /**
     * Static, so code can set the field without building an injector; the field is written
     * directly, so it must be visible to this package.
     */
    public static void injectMPresenter(IDTypeChooserActivity iDTypeChooserActivity, IDTypeChooserPresenter iDTypeChooserPresenter) {
        int current = nextCounter;
        counter = (current + 87) % 128;
        iDTypeChooserActivity.mPresenter = iDTypeChooserPresenter;
        int next = current + 49;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        counter = (nextCounter + 93) % 128;
        // The cast throws ClassCastException when obj is not an IDTypeChooserActivity, before the
        // provider is asked for anything.
        injectMembers((IDTypeChooserActivity) obj);
        nextCounter = (counter + 1) % 128;
    }

    public final void injectMembers(IDTypeChooserActivity iDTypeChooserActivity) {
        int next = counter + 33;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            injectMPresenter(iDTypeChooserActivity, this.mPresenterProvider.get());
            throw null;
        }
        injectMPresenter(iDTypeChooserActivity, this.mPresenterProvider.get());
    }
}
