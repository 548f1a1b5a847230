package com.cydaza.rider.presentation.devpreview.injector;

// Marker type for the builder's public constructor.
public final class ComponentBuilderTag {
}
