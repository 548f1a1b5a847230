/*
 * Asks ProductDetailModule for a RiderViewModelFactory over a map from ViewModel class to
 * provider; the product component passes a map holding only ProductDetailViewModel.
 */
package com.cydaza.rider.presentation.product.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ProductViewModelFactory {
    public static RiderViewModelFactory provideInstance(ProductDetailModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModels));
    }
}
