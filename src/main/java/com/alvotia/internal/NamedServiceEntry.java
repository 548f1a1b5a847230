/*
 * Binds a name to one BooleanPair3 value as a PropertyBinding2; getValue returns that value, and
 * applyTo writes the same reference into the holder's gyroInfo field, replacing whatever it held.
 */
package com.alvotia.internal;

public final class NamedServiceEntry implements PropertyBinding2 {

    public final String name;

    public final BooleanPair3 service;

    public NamedServiceEntry(String str, BooleanPair3 booleanPair3) {
        this.name = str;
        this.service = booleanPair3;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return this.service;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return this.name;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder optionGroup) {
        optionGroup.gyroInfo = this.service;
    }
}
