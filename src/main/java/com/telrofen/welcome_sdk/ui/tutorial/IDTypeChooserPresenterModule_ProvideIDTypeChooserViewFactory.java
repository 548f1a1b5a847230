/*
 * Supplies the IDTypeChooserContract.View that an IDTypeChooserPresenterModule provides. The
 * constructor or create binds one module, and get and getView then call the static
 * provideIDTypeChooserView with it, which asks the module for the view and passes the result
 * through Preconditions2.checkProvidesReturn. Nothing is cached, so each get call asks the module
 * again.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import di.Factory;
import di.Preconditions2;

public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory {
    /**
     * Shared by all instances; every method except the constructor rewrites one or both counters,
     * each time reduced with % 128 into 0 to 127.
     */
    private static int nextCounter = 1;
    private static int counter;
    /**
     * Held for the factory's lifetime and handed to provideIDTypeChooserView on every getView
     * call.
     */
    private final IDTypeChooserPresenterModule module;

    public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        this.module = iDTypeChooserPresenterModule;
    }

    public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory iDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory = new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(iDTypeChooserPresenterModule);
        // From the start value counter = 0 this sets nextCounter to (0 + 65) % 128 = 65; the
        // returned factory does not depend on it.
        nextCounter = (counter + 65) % 128;
        return iDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory;
    }

    /**
     * Static form that needs no factory instance. The module's result passes through
     * Preconditions2.checkProvidesReturn before it is returned.
     */
    public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        counter = (nextCounter + 51) % 128;
        IDTypeChooserContract.View view = Preconditions2.checkProvidesReturn(iDTypeChooserPresenterModule.provideIDTypeChooserView());
        int current = counter;
        int next = current + 51;
        nextCounter = next % 128;
        if (next % 2 != 0) {
            return view;
        }
        int trap = 72 / 0;
        return view;
    }

    @Override
    public final Object get() {
        int next = counter + 99;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            getView();
            throw null;
        }
        return getView();
    }

    public final IDTypeChooserContract.View getView() {
        int next = nextCounter + 61;
        counter = next % 128;
        if (next % 2 != 0) {
            provideIDTypeChooserView(this.module);
            throw null;
        }
        IDTypeChooserContract.View iDTypeChooserView = provideIDTypeChooserView(this.module);
        int after = counter + 101;
        nextCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return iDTypeChooserView;
    }
}
