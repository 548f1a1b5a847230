package com.cydaza.rider.presentation.lannevik.injector;

// Marker type taken by the component builder's public constructor.
public final class LanneVikInjectionHolder {
}
