package com.alvotia.internal;

public final class ArrayEntry implements PropertyBinding2 {
    public final String name;
    public final ScanFilterConfig value;

    public ArrayEntry(String name, ScanFilterConfig value) {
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
        configData.displayMetrics = value;
    }
}
