package com.cydaza.rider.presentation.renveno.screen.injector;

// Marker type that selects the component builder's accessible constructor.
public final class BuilderConstructorMarker {}
