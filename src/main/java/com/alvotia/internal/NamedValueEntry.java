/*
 * Binds a name to a DynamicKeyProvider4 as a PropertyBinding2, returning it from getValue and
 * installing it on a holder through applyTo.
 */
package com.alvotia.internal;

public final class NamedValueEntry implements PropertyBinding2 {

    public final String name;

    public final DynamicKeyProvider4 value;

    public NamedValueEntry(String str, DynamicKeyProvider4 dynamicKeyProvider4) {
        this.name = str;
        this.value = dynamicKeyProvider4;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return this.name;
    }

    /**
     * Overwrites the holder's fontInfo with this entry's value; applying several entries of this
     * type keeps only the last one.
     */
    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder optionGroup) {
        optionGroup.fontInfo = this.value;
    }
}
