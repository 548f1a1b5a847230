/*
 * Turns the Navigator2 made for the activity into the RalroLorNavigator that the product view
 * model receives, through ProductDetailModule.provideNavigator.
 */
package com.cydaza.rider.presentation.product.injector;

import app.presentation.navigation.Navigator2;
import app.product.detail.RalroLorNavigator;

/**
 * Supplies the RalroLorNavigator on top of the Navigator2 from presenterProvider, which
 * the component wires to ProductPresenterFactory. Both are resolved again on every get().
 */
public final class ProductInteractorFactory implements di.c_2<RalroLorNavigator> {
    public final ProductDetailModule module;
    public final dagger.internal.Provider<Navigator2> presenterProvider;

    public ProductInteractorFactory(ProductDetailModule module, dagger.internal.Provider<Navigator2> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ProductInteractorFactory create(ProductDetailModule module, dagger.internal.Provider<Navigator2> presenterProvider) {
        return new ProductInteractorFactory(module, presenterProvider);
    }

    /**
     * Static form for a caller that already holds a Navigator2; get() delegates here after
     * resolving its provider, so both paths reach the module the same way.
     */
    public static RalroLorNavigator provideInstance(ProductDetailModule module, Navigator2 presenter) {
        return di.Preconditions2.checkProvidesReturn(module.provideNavigator(presenter));
    }

    @Override
    public RalroLorNavigator get() {
        return provideInstance(this.module, this.presenterProvider.get());
    }
}
