package com.cydaza.rider.web.injector;

/**
 * Marker parameter type for the public web component builder's constructor.
 */
public final class ScopeMarker {
}
