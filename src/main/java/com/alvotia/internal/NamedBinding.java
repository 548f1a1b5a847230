/*
 * Pairs a name with a BooleanPair and, when applied, stores that pair in a ConfigPayloadHolder's
 * networkInfo field.
 */
package com.alvotia.internal;

public final class NamedBinding implements PropertyBinding2 {
    public final String name;
    public final BooleanPair value;


    public NamedBinding(String name, BooleanPair value) {
        super();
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
    public final void applyTo(ConfigPayloadHolder target) {
        // Overwrites any value already in networkInfo.
        target.networkInfo = this.value;
    }
}
