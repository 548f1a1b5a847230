/*
 * Dagger module that keeps the View given to its constructor and returns that same instance
 * whenever a UserConsentContract.View is needed.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Provides;

@dagger.Module
public class UserConsentPresenterModule {

    private final UserConsentContract.View mView;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        mView = view;
    }

    @Provides
    public UserConsentContract.View provideUserConsentView() {
        return mView;
    }
}
