/*
 * Builds TutorialFrontPresenter objects from a repository provider and a TutorialContract.View
 * provider. get calls getPresenter, which reads both providers and passes the values to the static
 * newInstance, which runs the constructor. A new presenter comes back from each call.
 * TutorialFrontActivity_MembersInjector and TutorialPassportActivity_MembersInjector both take
 * providers of this presenter type.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.Factory;

import javax.inject.Provider;

public final class TutorialFrontPresenter_Factory implements Factory {
    private static int counter;
    private static int nextCounter = 1;
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    /**
     * Shares its TutorialContract.View type with TutorialBackPresenter_Factory.
     */
    private final Provider<TutorialContract.View> viewProvider;

    public TutorialFrontPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<TutorialContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static TutorialFrontPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<TutorialContract.View> provider2) {
        TutorialFrontPresenter_Factory tutorialFrontPresenter_Factory = new TutorialFrontPresenter_Factory(provider, provider2);
        int next = nextCounter + 75;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return tutorialFrontPresenter_Factory;
    }

    /**
     * Callable without a factory; with counter = 0 it sets nextCounter to (0 + 13) % 128 = 13.
     */
    public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, TutorialContract.View view) {
        TutorialFrontPresenter tutorialFrontPresenter = new TutorialFrontPresenter(incodeWelcomeRepository, view);
        nextCounter = (counter + 13) % 128;
        return tutorialFrontPresenter;
    }

    @Override
    public final Object get() {
        int next = nextCounter + 7;
        counter = next % 128;
        if (next % 2 != 0) {
            getPresenter();
            throw null;
        }
        TutorialFrontPresenter presenter = getPresenter();
        counter = (nextCounter + 33) % 128;
        return presenter;
    }

    public final TutorialFrontPresenter getPresenter() {
        // From counter = 0, nextCounter first becomes 73, and it is then overwritten by
        // newInstance and by the lines below.
        nextCounter = (counter + 73) % 128;
        // The repository is fetched before the view because arguments are evaluated left to right.
        TutorialFrontPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int next = counter + 21;
        nextCounter = next % 128;
        if (next % 2 != 0) {
            return newInstance;
        }
        throw null;
    }
}
