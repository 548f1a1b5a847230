package com.alvotia.internal;

/**
 * Wrapper for TimeWindow values.
 */
public final class FieldValue2 implements PropertyBinding2 {
    public final String name;
    public final TimeWindow value;

    public FieldValue2(String name, TimeWindow value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyTo(ConfigPayloadHolder payload) {
        payload.gpsInfo = value;
    }
}
