package com.alvotia.internal;

public final class TypedValueEntry implements PropertyBinding2 {

    public final String name;
    public final DeviceProfile value;

    public TypedValueEntry(final String name, final DeviceProfile value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void applyTo(final ConfigPayloadHolder info) {
        info.geoInfo = value;
    }
}
