package com.alvotia.internal;

public final class ValueEntry3 implements PropertyBinding2 {
    public final String name;
    public final LongRange value;

    public ValueEntry3(String name, LongRange value) {
        this.name = name;
        this.value = value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder config) {
        config.cameraInfo = this.value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return this.name;
    }
}
