/*
 * Binds a name to a LocationStatePair. Applying the binding writes that pair into the diskInfo
 * field of a ConfigPayloadHolder.
 */
package com.alvotia.internal;

public final class KeyedValue implements PropertyBinding2 {
    public final String name;

    public final LocationStatePair value;

    public KeyedValue(
            String name,
            LocationStatePair value
    ) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Overwrites any diskInfo already in the holder.
     */
    @Override
    public final void applyTo(ConfigPayloadHolder holderRef) {
        holderRef.diskInfo = this.value;
    }
}
