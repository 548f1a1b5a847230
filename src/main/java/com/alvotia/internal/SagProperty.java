/*
 * Binds a named BooleanPair2 value, exposing it through getValue and, through applyTo, writing it
 * into the touchInfo field of a ConfigPayloadHolder.
 */
package com.alvotia.internal;

public final class SagProperty implements PropertyBinding2 {
    public final BooleanPair2 value;
    public final String name;

    public SagProperty(String name, final BooleanPair2 value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object getValue() { return this.value; }

    @Override
    public void applyTo(ConfigPayloadHolder holder) { holder.touchInfo = this.value; }

    @Override
    public String getName() { return this.name; }
}
