/*
 * Supplies a BasePresenter2<?> for injection by passing a CategoryBarPresenter from its provider
 * to PresenterModule.provideCategoryBarPresenter. get() resolves that dependency and then defers
 * to the static provideCategoryBarItem, which both the instance path and direct callers use.
 */
package com.cydaza.rider.presentation.states.injector;

import app.presentation.base.BasePresenter2;
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter;

/**
 * Provider for {@link BasePresenter2}.
 */
public final class CategoryBarItemProviderFactory implements di.c_2<BasePresenter2<?>> {
    public final PresenterModule module;
    /**
     * Its get() is invoked on every call to this factory's get(), and the factory keeps no
     * reference to any presenter it returns.
     */
    public final dagger.internal.Provider<CategoryBarPresenter> categoryBarProvider;

    public CategoryBarItemProviderFactory(PresenterModule module, dagger.internal.Provider<CategoryBarPresenter> categoryBarProvider) {
        this.module = module;
        this.categoryBarProvider = categoryBarProvider;
    }

    public static CategoryBarItemProviderFactory create(PresenterModule module, dagger.internal.Provider<CategoryBarPresenter> categoryBarProvider) {
        return new CategoryBarItemProviderFactory(module, categoryBarProvider);
    }

    /**
     * Callable without an instance, taking an already built CategoryBarPresenter. The module's
     * return value goes through di.Preconditions2.checkProvidesReturn before it reaches the caller.
     */
    public static BasePresenter2<?> provideCategoryBarItem(PresenterModule module, CategoryBarPresenter categoryBarPresenter) {
        return di.Preconditions2.checkProvidesReturn(module.provideCategoryBarPresenter(categoryBarPresenter));
    }

    @Override
    public BasePresenter2<?> get() {
        // The provider is queried before the module runs, so any exception from it surfaces before
        // provideCategoryBarPresenter is reached.
        return provideCategoryBarItem(module, categoryBarProvider.get());
    }
}
