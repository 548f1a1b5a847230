/*
 * Builds a TutorialSelfiePresenter on demand. get() goes to getPresenter(), which pulls a view
 * from the injected Provider and hands it to newInstance, the only place the presenter's
 * constructor is called. Each call therefore yields a new presenter, and the Provider is asked for
 * a view once per presenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import di.c_2;

import javax.inject.Provider;

public final class TutorialSelfiePresenter_Factory implements c_2 {
    // Rolling counters for control-flow checks
    private static int state = 1;
    private static int lastState;
    /**
     * Queried lazily, when a presenter is built rather than when the factory is built, so the view
     * does not have to exist yet at factory construction.
     */
    private final Provider<TutorialSelfieContract.View> viewProvider;

    public TutorialSelfiePresenter_Factory(Provider<TutorialSelfieContract.View> provider) {
        this.viewProvider = provider;
    }

    public static TutorialSelfiePresenter_Factory create(Provider<TutorialSelfieContract.View> provider) {
        TutorialSelfiePresenter_Factory tutorialSelfiePresenter_Factory = new TutorialSelfiePresenter_Factory(provider);
        int i = state + 119;
        lastState = i % 128;
        if (i % 2 != 0) {
            int i1 = 28 / 0;
        }
        return tutorialSelfiePresenter_Factory;
    }

    /**
     * Static entry for a caller that already holds a resolved view and does not go through a
     * Provider.
     */
    public static TutorialSelfiePresenter newInstance(TutorialSelfieContract.View view) {
        TutorialSelfiePresenter tutorialSelfiePresenter = new TutorialSelfiePresenter(view);
        state = (lastState + 107) % 128;
        return tutorialSelfiePresenter;
    }

    @Override
    public final Object get() {
        int i = state + 11;
        lastState = i % 128;
        if (i % 2 != 0) {
            TutorialSelfiePresenter presenter = getPresenter();
            int i1 = 92 / 0;
            return presenter;
        }
        return getPresenter();
    }

    public final TutorialSelfiePresenter getPresenter() {
        state = (lastState + 45) % 128;
        TutorialSelfiePresenter newInstance = newInstance(this.viewProvider.get());
        state = (lastState + 65) % 128;
        return newInstance;
    }
}
