/*
 * Pairs a name with a StringPair4 value and, when applied, stores that value in the builder's
 * batteryInfo field, replacing anything set there before.
 */
package com.alvotia.internal;

public final class JdkAttribute implements PropertyBinding2 {
    public final String name;
    public final StringPair4 value;

    public JdkAttribute(final String name, final StringPair4 value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void applyTo(final ConfigPayloadHolder builder) {
        builder.batteryInfo = value;
    }

    @Override
    public final String getName() {
        return name;
    }
}
