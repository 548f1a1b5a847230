/*
 * Binds a named PolicyLists value for generic reading; applyTo stores it into the uptimeInfo field
 * of a ConfigPayloadHolder, replacing any earlier value.
 */
package com.alvotia.internal;

public final class PayloadProperty implements PropertyBinding2 {
    public final PolicyLists payload;
    public final String name;

    public PayloadProperty(String name, final PolicyLists payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public Object getValue() { return this.payload; }

    @Override
    public void applyTo(ConfigPayloadHolder c) { c.uptimeInfo = this.payload; }

    @Override
    public String getName() { return this.name; }
}
