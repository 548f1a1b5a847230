/*
 * Dagger module that holds the view passed to its constructor and hands that same instance out
 * when the validation view is requested.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.Provides;

@dagger.Module
public class BaseValidationPresenterModule {
    // Opaque counters updated on every call path
    private static int stepCounter = 0;
    private static int seedCounter = 1;
    private final BaseValidationContract.View mView;

    /**
     * The view is fixed for the module's lifetime, and a null view is stored as it is.
     */
    public BaseValidationPresenterModule(BaseValidationContract.View view) {
        this.mView = view;
    }

    @Provides
    public BaseValidationContract.View provideBaseValidationView() {
        int i = stepCounter = (seedCounter + 47) % 128;
        BaseValidationContract.View view = this.mView;
        int i1 = i + 71;
        seedCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return view;
    }
}
