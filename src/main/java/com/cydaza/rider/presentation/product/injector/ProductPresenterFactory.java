package com.cydaza.rider.presentation.product.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.product.ProductDetailActivity;

/**
 * Supplies the activity-bound Navigator2 that ProductInteractorFactory builds on. The activity is
 * read from activityProvider and the module is called again on every get().
 */
public final class ProductPresenterFactory implements gg0.c_2<Navigator2> {
    public final gg0.f<ProductDetailActivity> activityProvider;
    public final ProductDetailModule module;

    public ProductPresenterFactory(ProductDetailModule module, gg0.f<ProductDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProductPresenterFactory create(ProductDetailModule module, gg0.f<ProductDetailActivity> activityProvider) {
        return new ProductPresenterFactory(module, activityProvider);
    }

    public static Navigator2 provideInstance(ProductDetailModule module, ProductDetailActivity activity) {
        return gg0.e_2.e(module.provideActivityNavigator(activity));
    }

    @Override
    public Navigator2 get() {
        return provideInstance(this.module, this.activityProvider.get());
    }
}
