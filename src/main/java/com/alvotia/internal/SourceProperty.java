/*
 * Binds a named PairValue value, returned by getValue and written by applyTo into the sensorInfo
 * field of a ConfigPayloadHolder, replacing any prior value.
 */
package com.alvotia.internal;

public final class SourceProperty implements PropertyBinding2 {
    public final PairValue source;
    public final String name;

    public SourceProperty(String name, final PairValue source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public Object getValue() { return this.source; }

    @Override
    public void applyTo(ConfigPayloadHolder c) { c.sensorInfo = this.source; }

    @Override
    public String getName() { return this.name; }
}
