package com.alvotia.internal;

public final class ObjectEntry2 implements PropertyBinding2 {
    public final String name;
    public final KeyValuePair value;

    public ObjectEntry2(String name, KeyValuePair value) {
        this.name = name;
        this.value = value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return name;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder configData) {
        configData.profileInfo = value;
    }
}
