package com.alvotia.internal;

public final class ValueBinding implements PropertyBinding2 {

    public final String name;
    public final FlagSnapshot snapshot;

    public ValueBinding(
            final String name,
            final FlagSnapshot snapshot) {
        this.name = name;
        this.snapshot = snapshot;
    }

    @Override
    public final Object getValue() {
        return this.snapshot;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(final ConfigPayloadHolder payload) {
        // Always overwrites payload.cpuInfo, even when the snapshot is null.
        payload.cpuInfo = this.snapshot;
    }
}
