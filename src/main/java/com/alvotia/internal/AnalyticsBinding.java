package com.alvotia.internal;

public final class AnalyticsBinding implements Callback3 {
    public final String name;
    public final AnalyticsService2 value;

    public AnalyticsBinding(String name, AnalyticsService2 value) {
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
