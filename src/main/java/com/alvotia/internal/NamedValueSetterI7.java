/*
 * Binds a name to a Descriptor value and, when applied, stores that value in the holder's
 * memoryInfo field.
 */
package com.alvotia.internal;

public final class NamedValueSetterI7 implements PropertyBinding2 {
    public final String name;
    public final Descriptor value;

    public NamedValueSetterI7(String name, Descriptor descriptor) {
        this.name = name;
        this.value = descriptor;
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
    public final void applyTo(ConfigPayloadHolder holder) {
        // Overwrites any memoryInfo already in the holder; applying twice leaves the same value.
        holder.memoryInfo = this.value;
    }
}
