/*
 * Creates TutorialBackPresenter objects from a repository provider and a TutorialContract.View
 * provider. get forwards to getPresenter, which reads both providers and hands the values to the
 * static newInstance, where the constructor runs. Each call yields a new presenter and nothing is
 * cached. Every method except the constructor writes one of the two static counters.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.Factory;

import javax.inject.Provider;

public final class TutorialBackPresenter_Factory implements Factory {
    private static int counter;
    private static int nextCounter = 1;
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    /**
     * The same TutorialContract.View type is requested by TutorialFrontPresenter_Factory, so one
     * view binding can serve both factories.
     */
    private final Provider<TutorialContract.View> viewProvider;

    public TutorialBackPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<TutorialContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static TutorialBackPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<TutorialContract.View> provider2) {
        TutorialBackPresenter_Factory tutorialBackPresenter_Factory = new TutorialBackPresenter_Factory(provider, provider2);
        counter = (nextCounter + 79) % 128;
        return tutorialBackPresenter_Factory;
    }

    /**
     * Usable without a factory instance when the repository and view are already in hand.
     */
    public static TutorialBackPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, TutorialContract.View view) {
        TutorialBackPresenter tutorialBackPresenter = new TutorialBackPresenter(incodeWelcomeRepository, view);
        int next = counter + 33;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tutorialBackPresenter;
    }

    @Override
    public final Object get() {
        int next = nextCounter + 13;
        counter = next % 128;
        if (next % 2 != 0) {
            getPresenter();
            throw null;
        }
        TutorialBackPresenter presenter = getPresenter();
        counter = (nextCounter + 87) % 128;
        return presenter;
    }

    public final TutorialBackPresenter getPresenter() {
        // With counter = 0 this sets nextCounter to (0 + 55) % 128 = 55, and newInstance and the
        // lines below rewrite it again.
        nextCounter = (counter + 55) % 128;
        // The repository provider is read first, then the view provider, by Java's left-to-right
        // argument order.
        TutorialBackPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int next = counter + 41;
        nextCounter = next % 128;
        if (next % 2 != 0) {
            return newInstance;
        }
        throw null;
    }
}
