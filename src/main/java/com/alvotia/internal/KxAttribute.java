/*
 * Pairs a name with an IdTimestamp value and, when applied, stores that value in the builder's
 * clockInfo field, replacing anything set there before.
 */
package com.alvotia.internal;

public final class KxAttribute implements PropertyBinding2 {
    public final String name;
    public final IdTimestamp value;

    public KxAttribute(final String name, final IdTimestamp value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder builder) {
        builder.clockInfo = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
