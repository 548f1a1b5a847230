/*
 * Pairs a name with a ProfileInfo value and, when applied, stores that value in the builder's
 * sdkInfo field, replacing anything set there before.
 */
package com.alvotia.internal;

public final class WymAttribute implements PropertyBinding2 {
    public final String name;
    public final ProfileInfo value;

    public WymAttribute(final String name, final ProfileInfo value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(final ConfigPayloadHolder builder) {
        builder.sdkInfo = value;
    }
}
