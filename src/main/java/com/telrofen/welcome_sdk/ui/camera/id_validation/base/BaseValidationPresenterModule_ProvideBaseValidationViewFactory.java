/*
 * Supplies the validation view from a BaseValidationPresenterModule. get() calls getView(), which
 * calls the static provideBaseValidationView. That method asks the module for its stored view and
 * passes it through Preconditions2.checkProvidesReturn before returning it. The factory keeps no
 * cache, so each get() goes back to the module, which returns its stored view.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import di.c_2;
import di.Preconditions2;

public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements c_2 {
    // Opaque counters updated on every call path
    private static int stepCounter = 0;
    private static int seedCounter = 1;
    private final BaseValidationPresenterModule module;

    public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule baseValidationPresenterModule) {
        this.module = baseValidationPresenterModule;
    }

    /**
     * Only wraps the module. No view is read until get() or getView() is called.
     */
    public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(BaseValidationPresenterModule baseValidationPresenterModule) {
        BaseValidationPresenterModule_ProvideBaseValidationViewFactory baseValidationPresenterModule_ProvideBaseValidationViewFactory = new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(baseValidationPresenterModule);
        stepCounter = (seedCounter + 39) % 128;
        return baseValidationPresenterModule_ProvideBaseValidationViewFactory;
    }

    /**
     * Static, so callers that hold a module can obtain the view without building a factory.
     */
    public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule baseValidationPresenterModule) {
        int i = seedCounter + 31;
        stepCounter = i % 128;
        int i1 = i % 2;
        BaseValidationContract.View view = Preconditions2.checkProvidesReturn(baseValidationPresenterModule.provideBaseValidationView());
        if (i1 != 0) {
            int i2 = 40 / 0;
        }
        return view;
    }

    @Override
    public final Object get() {
        int i = seedCounter + 105;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            getView();
            throw null;
        }
        BaseValidationContract.View provideBaseValidationView = getView();
        stepCounter = (seedCounter + 67) % 128;
        return provideBaseValidationView;
    }

    /**
     * Typed form of get(). It reads the module field set in the constructor.
     */
    public final BaseValidationContract.View getView() {
        stepCounter = (seedCounter + 69) % 128;
        BaseValidationContract.View view = provideBaseValidationView(this.module);
        seedCounter = (stepCounter + 63) % 128;
        return view;
    }
}
