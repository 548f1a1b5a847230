package com.alvotia.internal;

/**
 * The route mapper that NetworkPropertiesMapper holds beside its proxy mapper; nothing maps routes
 * through it yet.
 */
public final class RouteInfoConverter {
}
