/*
 * Supplies the TutorialContract.View that a TutorialPresenterModule provides. The constructor or
 * create stores one module. get calls getView, which calls the static provideTutorialPresenterView
 * with that module, and that method asks the module for the view and passes it through
 * Preconditions2.checkProvidesReturn before returning it. The view is not stored, so every get
 * call asks the module again.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import di.Factory;
import di.Preconditions2;

public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory {
    private static int counter;
    /**
     * Static and shared by all instances; every write reduces a sum with % 128, so the values stay
     * within 0 to 127.
     */
    private static int nextCounter = 1;
    /**
     * Bound once at construction and passed to provideTutorialPresenterView on every getView call.
     */
    private final TutorialPresenterModule module;

    public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(TutorialPresenterModule tutorialPresenterModule) {
        this.module = tutorialPresenterModule;
    }

    public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(TutorialPresenterModule tutorialPresenterModule) {
        TutorialPresenterModule_ProvideTutorialPresenterViewFactory tutorialPresenterModule_ProvideTutorialPresenterViewFactory = new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(tutorialPresenterModule);
        // With counter = 0 this stores (0 + 5) % 128 = 5 in nextCounter.
        nextCounter = (counter + 5) % 128;
        return tutorialPresenterModule_ProvideTutorialPresenterViewFactory;
    }

    /**
     * Static form that needs no factory instance. The module's result passes through
     * Preconditions2.checkProvidesReturn before it is returned.
     */
    public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule tutorialPresenterModule) {
        // Static form that needs no factory; with nextCounter = 1, counter is set to (1 + 107) %
        // 128 = 108 before the module is called.
        counter = (nextCounter + 107) % 128;
        TutorialContract.View view = Preconditions2.checkProvidesReturn(tutorialPresenterModule.provideTutorialPresenterView());
        int next = nextCounter + 111;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return view;
    }

    @Override
    public final Object get() {
        int next = nextCounter + 63;
        counter = next % 128;
        TutorialContract.View view;
        if (next % 2 != 0) {
            view = getView();
            int trap = 64 / 0;
        } else {
            view = getView();
        }
        int after = counter + 89;
        nextCounter = after % 128;
        if (after % 2 != 0) {
            return view;
        }
        throw null;
    }

    public final TutorialContract.View getView() {
        nextCounter = (counter + 123) % 128;
        TutorialContract.View view = provideTutorialPresenterView(this.module);
        int next = counter + 83;
        nextCounter = next % 128;
        if (next % 2 != 0) {
            return view;
        }
        int trap = 95 / 0;
        return view;
    }
}
