package com.cydaza.rider.presentation.deprecation.injector;

// Marker type for the builder's public constructor.
public final class ComponentBuilderTag {
}
