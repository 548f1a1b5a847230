package com.cydaza.rider.presentation.product.injector;

// Marker type taken by the generated builder's constructor.
public final class ProductDetailHolder {
}
