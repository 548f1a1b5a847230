/*
 * Binds a name to a SignalBundle. Applying the binding writes that bundle into the parsedConfig
 * field of a ConfigPayloadHolder.
 */
package com.alvotia.internal;

public final class PropertyBinding implements PropertyBinding2 {
    public final String name;

    public final SignalBundle value;

    public PropertyBinding(String name, SignalBundle value) {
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
     * Overwrites any parsedConfig already in the holder.
     */
    @Override
    public final void applyTo(ConfigPayloadHolder holder) {
        holder.parsedConfig = value;
    }
}
