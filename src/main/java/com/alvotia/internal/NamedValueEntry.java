package com.alvotia.internal;

public final class NamedValueEntry implements Callback3 {

    public final String name;

    public final DynamicKeyProvider4 value;

    public NamedValueEntry(String str, DynamicKeyProvider4 dynamicKeyProvider4) {
        this.name = str;
        this.value = dynamicKeyProvider4;
    }

    @Override // com.alvotia.internal.Callback3
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.Callback3
    public final String getName() {
        return this.name;
    }

    @Override // com.alvotia.internal.Callback3
    public final void applyTo(OptionGroup optionGroup) {
        optionGroup.fontInfo = this.value;
    }
}
