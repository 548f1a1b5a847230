/*
 * Fills a DocumentOnBoardingFragment's viewModelFactory field. injectMembers takes a fresh value
 * from the stored provider on each call and hands it to injectField, whose static form lets a
 * caller set the field directly with a value it already holds.
 */
package app.documents.onboarding;

import app.viewmodel.RiderViewModelFactory;

import dagger.MembersInjector;

public final class ModelFieldInjector implements MembersInjector<DocumentOnBoardingFragment> {
    private final javax.inject.Provider<RiderViewModelFactory> viewModelFactoryProvider;

    public ModelFieldInjector(javax.inject.Provider<RiderViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DocumentOnBoardingFragment instance) {
        injectField(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectField(DocumentOnBoardingFragment instance, RiderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
