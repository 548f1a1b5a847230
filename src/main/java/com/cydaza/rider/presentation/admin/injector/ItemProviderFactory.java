/*
 * Supplies a BasePresenter2 by calling AdminModule.provideStaticFlow, either through the static
 * provideItem or through get on an instance bound to one module; a null result throws
 * NullPointerException instead of being returned.
 */
package com.cydaza.rider.presentation.admin.injector;

import app.presentation.base.BasePresenter2;

import di.Factory;
import dagger.internal.Preconditions;

public final class ItemProviderFactory implements Factory<BasePresenter2<?>> {
    public final AdminModule source;

    public ItemProviderFactory(AdminModule adminModule) {
        this.source = adminModule;
    }

    public static ItemProviderFactory create(AdminModule adminModule) {
        return new ItemProviderFactory(adminModule);
    }

    public static BasePresenter2<?> provideItem(AdminModule adminModule) {
        return Preconditions.checkNotNullFromProvides(adminModule.provideStaticFlow());
    }

    @Override
    public BasePresenter2<?> get() {
        return provideItem(this.source);
    }
}
