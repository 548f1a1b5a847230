/*
 * Sets the mPresenter field of a TutorialBackActivity to a TutorialBackPresenter taken from a
 * Provider. create builds the injector around the provider. injectMembers(Object) casts and
 * forwards to the typed injectMembers, which gets one presenter and passes it to the static
 * injectMPresenter for the assignment.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialBackActivity_MembersInjector implements MembersInjector {
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Queried exactly once for each call to the typed injectMembers.
     */
    private final Provider<TutorialBackPresenter> mPresenterProvider;

    public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<TutorialBackActivity> create(Provider<TutorialBackPresenter> provider) {
        TutorialBackActivity_MembersInjector tutorialBackActivity_MembersInjector = new TutorialBackActivity_MembersInjector(provider);
        // From the start value counter = 0 this gives nextCounter = (0 + 37) % 128 = 37.
        nextCounter = (counter + 37) % 128;
        return tutorialBackActivity_MembersInjector;
    }

    public static void injectMPresenter(TutorialBackActivity tutorialBackActivity, TutorialBackPresenter tutorialBackPresenter) {
        int next = counter + 61;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            tutorialBackActivity.mPresenter = tutorialBackPresenter;
            throw null;
        }
        tutorialBackActivity.mPresenter = tutorialBackPresenter;
    }

    @Override
    public final void injectMembers(Object obj) {
        int next = nextCounter + 43;
        counter = next % 128;
        int parity = next % 2;
        // A ClassCastException from this cast stops the call before the provider is queried or any
        // field is set.
        injectMembers((TutorialBackActivity) obj);
        if (parity != 0) {
            throw null;
        }
    }

    public final void injectMembers(TutorialBackActivity tutorialBackActivity) {
        nextCounter = (counter + 95) % 128;
        injectMPresenter(tutorialBackActivity, this.mPresenterProvider.get());
        nextCounter = (counter + 73) % 128;
    }
}
