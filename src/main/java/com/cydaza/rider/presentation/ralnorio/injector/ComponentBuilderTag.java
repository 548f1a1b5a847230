package com.cydaza.rider.presentation.ralnorio.injector;

// Marker type for the builder's public constructor.
public final class ComponentBuilderTag {
}
