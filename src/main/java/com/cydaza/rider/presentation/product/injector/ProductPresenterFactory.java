/*
 * Turns the ProductDetailActivity into a Navigator2 through
 * ProductDetailModule.provideActivityNavigator, reading the activity from its provider on each
 * get(). In the product component that provider wraps the activity given to the builder, and this
 * factory is the first link of the chain that ends in the product view model.
 */
package com.cydaza.rider.presentation.product.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.product.ProductDetailActivity;

public final class ProductPresenterFactory implements di.c_2<Navigator2> {
    public final dagger.internal.Provider<ProductDetailActivity> activityProvider;
    public final ProductDetailModule module;

    public ProductPresenterFactory(ProductDetailModule module, dagger.internal.Provider<ProductDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProductPresenterFactory create(ProductDetailModule module, dagger.internal.Provider<ProductDetailActivity> activityProvider) {
        return new ProductPresenterFactory(module, activityProvider);
    }

    public static Navigator2 provideInstance(ProductDetailModule module, ProductDetailActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(activity));
    }

    @Override
    public Navigator2 get() {
        return provideInstance(this.module, this.activityProvider.get());
    }
}
