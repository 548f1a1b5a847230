/*
 * Builds IDTypeChooserPresenter objects from two providers, one for IncodeWelcomeRepository and
 * one for IDTypeChooserContract.View. get delegates to getPresenter, which reads one value from
 * each provider and passes both to the static newInstance, and newInstance calls the presenter
 * constructor. Each getPresenter call creates a new presenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.Factory;

import javax.inject.Provider;

public final class IDTypeChooserPresenter_Factory implements Factory {
    private static int nextCounter = 1;
    private static int counter;
    /**
     * The providers are stored rather than their values, so both are queried again for every
     * presenter that is built.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<IDTypeChooserContract.View> viewProvider;

    public IDTypeChooserPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<IDTypeChooserContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static IDTypeChooserPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<IDTypeChooserContract.View> provider2) {
        IDTypeChooserPresenter_Factory iDTypeChooserPresenter_Factory = new IDTypeChooserPresenter_Factory(provider, provider2);
        nextCounter = (counter + 29) % 128;
        return iDTypeChooserPresenter_Factory;
    }

    /**
     * Static entry point for callers that already hold both dependencies; it adds no checks of its
     * own to either argument.
     */
    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IDTypeChooserContract.View view) {
        IDTypeChooserPresenter iDTypeChooserPresenter = new IDTypeChooserPresenter(incodeWelcomeRepository, view);
        int next = counter + 9;
        nextCounter = next % 128;
        if (next % 2 != 0) {
            return iDTypeChooserPresenter;
        }
        int trap = 74 / 0;
        return iDTypeChooserPresenter;
    }

    @Override
    public final Object get() {
        int next = counter + 47;
        nextCounter = next % 128;
        if (next % 2 == 0) {
            IDTypeChooserPresenter presenter = getPresenter();
            int trap = 37 / 0;
            return presenter;
        }
        return getPresenter();
    }

    public final IDTypeChooserPresenter getPresenter() {
        counter = (nextCounter + 51) % 128;
        // The repository provider is read before the view provider because Java evaluates
        // arguments left to right.
        IDTypeChooserPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        // Traced from nextCounter = 1: counter is first set to 52, newInstance sets nextCounter to
        // (52 + 9) % 128 = 61, and this line sets counter to (61 + 55) % 128 = 116.
        counter = (nextCounter + 55) % 128;
        return newInstance;
    }
}
