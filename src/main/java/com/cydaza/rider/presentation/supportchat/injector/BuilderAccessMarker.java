package com.cydaza.rider.presentation.supportchat.injector;

// Marker type for the builder's accessible constructor.
public final class BuilderAccessMarker {
}
