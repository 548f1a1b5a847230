/*
 * Fills the presenter field of a TutorialPassportActivity with a TutorialFrontPresenter from a
 * Provider, so the passport activity uses the same presenter class as the front activity. create
 * wraps the provider. injectMembers(Object) casts to the activity and calls the typed form, which
 * asks the provider once and hands the presenter to the static injectMPresenter to assign. Two
 * static counters are rewritten along the way.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialPassportActivity_MembersInjector implements MembersInjector {
    private static int counter = 0;
    private static int nextCounter = 1;
    /**
     * Typed as TutorialFrontPresenter even though the target is the passport activity.
     */
    private final Provider<TutorialFrontPresenter> mPresenterProvider;

    public TutorialPassportActivity_MembersInjector(Provider<TutorialFrontPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<TutorialPassportActivity> create(Provider<TutorialFrontPresenter> provider) {
        TutorialPassportActivity_MembersInjector tutorialPassportActivity_MembersInjector = new TutorialPassportActivity_MembersInjector(provider);
        int next = counter + 99;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 4 / 0;
        }
        return tutorialPassportActivity_MembersInjector;
    }

    public static void injectMPresenter(TutorialPassportActivity tutorialPassportActivity, TutorialFrontPresenter tutorialFrontPresenter) {
        // Traced from counter = 0: next is (0 + 11) % 128 = 11 and is stored in nextCounter, and
        // counter later becomes (11 + 7) % 128 = 18.
        int next = (counter + 11) % 128;
        nextCounter = next;
        // Direct field write, so the activity's presenter field must be visible within this
        // package.
        tutorialPassportActivity.presenter = tutorialFrontPresenter;
        int after = next + 7;
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        counter = (nextCounter + 85) % 128;
        // A non-TutorialPassportActivity argument fails here with ClassCastException before any
        // injection.
        injectMembers((TutorialPassportActivity) obj);
        int next = counter + 21;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void injectMembers(TutorialPassportActivity tutorialPassportActivity) {
        int next = counter + 73;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            injectMPresenter(tutorialPassportActivity, this.mPresenterProvider.get());
            throw null;
        }
        injectMPresenter(tutorialPassportActivity, this.mPresenterProvider.get());
        int after = counter + 27;
        nextCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 89 / 0;
        }
    }
}
