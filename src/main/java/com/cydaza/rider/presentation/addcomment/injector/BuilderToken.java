package com.cydaza.rider.presentation.addcomment.injector;

// Marker type that selects the builder's public constructor.
public final class BuilderToken {
}
