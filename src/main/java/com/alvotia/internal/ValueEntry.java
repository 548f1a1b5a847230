/*
 * Pairs a label with a SnapshotState and exposes both through PropertyBinding2. When applied, it
 * stores the state in a holder's accelerometerInfo field.
 */
package com.alvotia.internal;

public final class ValueEntry implements PropertyBinding2 {
    public ValueEntry(String label, SnapshotState snapshotState) {
        this.label = label;
        this.payload = snapshotState;
    }

    public final String label;
    public final SnapshotState payload;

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
        // Replaces any earlier accelerometerInfo on the holder with this same state reference.
        configPayloadHolder.accelerometerInfo = this.payload;
    }
}
