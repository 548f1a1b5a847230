package com.alvotia.internal;

public final class AnalyticsBinding implements PropertyBinding2 {
    public final String name;
    public final LongPair value;

    public AnalyticsBinding(String name, LongPair value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder payload) {
        payload.deviceState = this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
