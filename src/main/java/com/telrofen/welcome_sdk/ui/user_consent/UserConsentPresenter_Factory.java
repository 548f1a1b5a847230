/*
 * Builds UserConsentPresenter objects from two providers. get() takes one repository and one view
 * from the providers and hands them to newInstance, which calls the presenter constructor. Nothing
 * is cached here, so each get() yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class UserConsentPresenter_Factory implements c_2<UserConsentPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<UserConsentContract.View> viewProvider;

    public UserConsentPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<UserConsentContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserConsentPresenter get() {
        // Java evaluates arguments left to right, so the repository provider is queried before the
        // view provider. The argument order matches the constructor's (repository, view) parameter
        // list.
        return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }

    public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<UserConsentContract.View> viewProvider) {
        return new UserConsentPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    }

    public static UserConsentPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, UserConsentContract.View view) {
        return new UserConsentPresenter(mIncodeWelcomeRepository, view);
    }
}
