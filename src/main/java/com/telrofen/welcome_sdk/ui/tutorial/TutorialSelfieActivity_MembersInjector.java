/*
 * Injects a TutorialSelfiePresenter into the presenter field of a TutorialSelfieActivity. create
 * wraps a Provider, and injectMembers casts an Object to the activity and calls the typed form,
 * which gets one presenter from the provider and passes it to the static injectPresenter.
 * DaggerTutorialSelfieComponent calls injectPresenter directly with a presenter it builds itself,
 * so the provider path is not used there.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialSelfieActivity_MembersInjector implements MembersInjector {
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Queried once per typed injectMembers call.
     */
    private final Provider<TutorialSelfiePresenter> presenterProvider;

    public TutorialSelfieActivity_MembersInjector(Provider<TutorialSelfiePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<TutorialSelfieActivity> create(Provider<TutorialSelfiePresenter> provider) {
        TutorialSelfieActivity_MembersInjector tutorialSelfieActivity_MembersInjector = new TutorialSelfieActivity_MembersInjector(provider);
        counter = (nextCounter + 71) % 128;
        return tutorialSelfieActivity_MembersInjector;
    }

    /**
     * Reads counter once into current: with counter = 0, nextCounter is set to 51 and then to (0 +
     * 59) % 128 = 59, so only the second value remains.
     */
    public static void injectPresenter(TutorialSelfieActivity tutorialSelfieActivity, TutorialSelfiePresenter tutorialSelfiePresenter) {
        int current = counter;
        nextCounter = (current + 51) % 128;
        tutorialSelfieActivity.presenter = tutorialSelfiePresenter;
        nextCounter = (current + 59) % 128;
    }

    @Override
    public final void injectMembers(Object obj) {
        counter = (nextCounter + 121) % 128;
        // A ClassCastException is thrown here if obj is not a TutorialSelfieActivity.
        injectMembers((TutorialSelfieActivity) obj);
        int next = nextCounter + 47;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void injectMembers(TutorialSelfieActivity tutorialSelfieActivity) {
        counter = (nextCounter + 35) % 128;
        injectPresenter(tutorialSelfieActivity, this.presenterProvider.get());
        nextCounter = (counter + 93) % 128;
    }
}
