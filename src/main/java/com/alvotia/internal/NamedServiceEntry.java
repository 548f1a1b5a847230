package com.alvotia.internal;

public final class NamedServiceEntry implements Callback3 {

    public final String name;

    public final BooleanPair3 service;

    public NamedServiceEntry(String str, BooleanPair3 booleanPair3) {
        this.name = str;
        this.service = booleanPair3;
    }

    @Override // com.alvotia.internal.Callback3
    public final Object getValue() {
        return this.service;
    }

    @Override // com.alvotia.internal.Callback3
    public final String getName() {
        return this.name;
    }

    @Override // com.alvotia.internal.Callback3
    public final void applyTo(OptionGroup optionGroup) {
        optionGroup.gyroInfo = this.service;
    }
}
