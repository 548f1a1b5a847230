/*
 * Supplies the tutorial selfie screen's view for dependency injection. get() delegates to
 * getView(), which passes the module held since construction to the static
 * provideTutorialSelfieView. That method asks the module for its view and passes the result
 * through Preconditions2.checkProvidesReturn before returning it. create() is a static shorthand
 * for the constructor. The two static counters are shared by every instance of this class and
 * rewritten on each call, and the modulo keeps them in 0..127; they never feed into the value
 * returned.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import di.c_2;
import di.Preconditions2;

public final class TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory implements c_2 {
    // Rolling counters for control-flow checks
    private static int state = 1;
    private static int lastState;
    /**
     * Source of the view, fixed at construction. Every getView() call asks this module again
     * rather than caching an earlier result.
     */
    private final TutorialSelfiePresenterModule module;

    public TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(
            TutorialSelfiePresenterModule module) {
        this.module = module;
    }

    public static TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory create(TutorialSelfiePresenterModule module) {
        TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory tutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory = new TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(module);
        int i = lastState + 51;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return tutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory;
    }

    /**
     * Static, so a caller holding only a module can get the view without building a factory.
     * instance must not be null, because its method is called directly.
     */
    public static TutorialSelfieContract.View provideTutorialSelfieView(TutorialSelfiePresenterModule instance) {
        int i = lastState + 29;
        state = i % 128;
        int i1 = i % 2;
        TutorialSelfieContract.View provideTutorialSelfieView = Preconditions2.checkProvidesReturn(instance.provideTutorialSelfieView());
        if (i1 == 0) {
            throw null;
        }
        return provideTutorialSelfieView;
    }

    @Override
    public final Object get() {
        int i = state + 55;
        lastState = i % 128;
        if (i % 2 != 0) {
            getView();
            throw null;
        }
        TutorialSelfieContract.View view = getView();
        int i1 = lastState + 63;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 79 / 0;
        }
        return view;
    }

    /**
     * Reached from get(); both branches pass the same module and return the same kind of value.
     */
    public final TutorialSelfieContract.View getView() {
        int i = lastState + 111;
        state = i % 128;
        TutorialSelfieContract.View provideTutorialSelfieView;
        if (i % 2 == 0) {
            provideTutorialSelfieView = provideTutorialSelfieView(this.module);
            int i1 = 26 / 0;
        } else {
            provideTutorialSelfieView = provideTutorialSelfieView(this.module);
        }
        int i1 = state + 71;
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return provideTutorialSelfieView;
    }
}
