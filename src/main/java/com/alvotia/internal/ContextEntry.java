/*
 * Pairs a label with an EventRecord and exposes both through PropertyBinding2. When applied, it
 * stores the record in a holder's accessibilityInfo field.
 */
package com.alvotia.internal;

public final class ContextEntry implements PropertyBinding2 {
    public ContextEntry(String label, EventRecord eventRecord) {
        this.label = label;
        this.payload = eventRecord;
    }
    public final String label;
    public final EventRecord payload;

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder configPayloadHolder) {
        // Replaces any earlier accessibilityInfo on the holder with this same record reference.
        configPayloadHolder.accessibilityInfo = this.payload;
    }
}
