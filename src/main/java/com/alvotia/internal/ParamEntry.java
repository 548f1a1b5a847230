package com.alvotia.internal;

public final class ParamEntry implements PropertyBinding2 {
    public final String key;
    public final DeviceDetails value;

    public ParamEntry(String key, DeviceDetails value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getName() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void applyTo(ConfigPayloadHolder eventBuilder) {
        eventBuilder.rootInfo = this.value;
    }

}
