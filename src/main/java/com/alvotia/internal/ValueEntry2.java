package com.alvotia.internal;

public final class ValueEntry2 implements PropertyBinding2 {
    public final String key;
    public final GooglePlayServicesInfo value;

    public ValueEntry2(String key, GooglePlayServicesInfo value) {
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
        eventBuilder.mediaInfo = this.value;
    }

}
