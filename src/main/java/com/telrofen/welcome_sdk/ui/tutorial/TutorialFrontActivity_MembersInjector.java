/*
 * Gives a TutorialFrontActivity its presenter field, filled with a TutorialFrontPresenter from a
 * Provider. create wraps the provider. The Object form of injectMembers casts and defers to the
 * typed form, which calls the provider once and passes the result to the static injectMPresenter.
 * TutorialPassportActivity_MembersInjector injects the same presenter type into another activity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFrontActivity_MembersInjector implements MembersInjector {
    private static int nextCounter = 1;
    private static int counter;
    /**
     * The presenter source; its get is called once per typed injectMembers call, whichever branch
     * runs.
     */
    private final Provider<TutorialFrontPresenter> mPresenterProvider;

    public TutorialFrontActivity_MembersInjector(Provider<TutorialFrontPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<TutorialFrontActivity> create(Provider<TutorialFrontPresenter> provider) {
        TutorialFrontActivity_MembersInjector tutorialFrontActivity_MembersInjector = new TutorialFrontActivity_MembersInjector(provider);
        // Starting from nextCounter = 1, counter becomes (1 + 21) % 128 = 22.
        counter = (nextCounter + 21) % 128;
        return tutorialFrontActivity_MembersInjector;
    }

    /**
     * The target field here is named presenter rather than mPresenter, and it must be reachable
     * from this package for the direct assignment.
     */
    public static void injectMPresenter(TutorialFrontActivity tutorialFrontActivity, TutorialFrontPresenter tutorialFrontPresenter) {
        int next = nextCounter + 13;
        counter = next % 128;
        if (next % 2 != 0) {
            tutorialFrontActivity.presenter = tutorialFrontPresenter;
            int trap = 87 / 0;
            return;
        }
        tutorialFrontActivity.presenter = tutorialFrontPresenter;
    }

    @Override
    public final void injectMembers(Object obj) {
        counter = (nextCounter + 11) % 128;
        // The cast fails with ClassCastException for any object that is not a
        // TutorialFrontActivity.
        injectMembers((TutorialFrontActivity) obj);
        int next = nextCounter + 95;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void injectMembers(TutorialFrontActivity tutorialFrontActivity) {
        int next = counter + 3;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            injectMPresenter(tutorialFrontActivity, this.mPresenterProvider.get());
            throw null;
        }
        injectMPresenter(tutorialFrontActivity, this.mPresenterProvider.get());
        int after = counter + 47;
        nextCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }
}
