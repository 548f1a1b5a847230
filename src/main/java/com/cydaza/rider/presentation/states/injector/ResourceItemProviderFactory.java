/*
 * Supplies a BasePresenter2<?> by passing a RatingPresenter from its provider to
 * PresenterModule.provideRatingPresenter. get() resolves the rating presenter and forwards it to
 * the static provideResourceItem.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey.ratings.RatingPresenter;
import app.presentation.base.BasePresenter2;

/**
 * Provider for {@link BasePresenter2}.
 */
public final class ResourceItemProviderFactory implements di.c_2<BasePresenter2<?>> {
    public final PresenterModule module;
    /**
     * Holds the RatingPresenter source, which is queried once per get() call.
     */
    public final dagger.internal.Provider<RatingPresenter> resourceProvider;

    /**
     * Both arguments are stored as given.
     */
    public ResourceItemProviderFactory(PresenterModule module, dagger.internal.Provider<RatingPresenter> resourceProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    public static ResourceItemProviderFactory create(PresenterModule module, dagger.internal.Provider<RatingPresenter> resourceProvider) {
        return new ResourceItemProviderFactory(module, resourceProvider);
    }

    /**
     * Returns what module.provideRatingPresenter gives for the rating presenter, typed as
     * BasePresenter2<?>, after di.Preconditions2.checkProvidesReturn.
     */
    public static BasePresenter2<?> provideResourceItem(PresenterModule module, RatingPresenter ratingPresenter) {
        return di.Preconditions2.checkProvidesReturn(module.provideRatingPresenter(ratingPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // The presenter is resolved first, and then the module is called through the static
        // method.
        return provideResourceItem(module, resourceProvider.get());
    }
}
