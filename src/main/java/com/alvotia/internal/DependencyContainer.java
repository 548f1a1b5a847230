/*
 * Process-wide holder for a single ComponentProvider kept in an AtomicReference.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DependencyContainer {

    public static final AtomicReference<ComponentProvider> container = new AtomicReference<>();

    public static void reset() {
        container.set(null);
    }

    public static EventReporter getEventReporter() {
        return get().errorReporter();
    }

    /**
     * compareAndSet makes the first registration win; later calls are ignored until reset clears
     * the slot.
     */
    public static void register(final ComponentProvider services) {
        container.compareAndSet(null, services);
    }

    /**
     * Throws NullPointerException when called before register or after reset, and getEventReporter
     * fails the same way.
     */
    public static ComponentProvider get() {
        ComponentProvider services = container.get();
        if (services == null) {
            throw new NullPointerException("No Dependency Container found");
        }
        return services;
    }
}
