package com.alvotia.internal;

public final class NamedValueEntry2 implements PropertyBinding2 {

    public final String name;
    public final ChecksResult value;

    public NamedValueEntry2(final String name, final ChecksResult value) {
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
        info.locationInfo = value;
    }
}
