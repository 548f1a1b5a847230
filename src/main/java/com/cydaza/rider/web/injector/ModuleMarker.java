package com.cydaza.rider.web.injector;

/**
 * Marker parameter type for the web component builder's constructor.
 */
public final class ModuleMarker {
}
