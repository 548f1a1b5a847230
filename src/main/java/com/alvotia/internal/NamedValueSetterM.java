/*
 * Binds a name to a CountSnapshot value and, when applied, stores that value in the holder's
 * volumeInfo field.
 */
package com.alvotia.internal;

public final class NamedValueSetterM implements PropertyBinding2 {
    public final String name;
    public final CountSnapshot value;

    public NamedValueSetterM(String name, CountSnapshot countSnapshot) {
        this.name = name;
        this.value = countSnapshot;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder holder) {
        // Overwrites any volumeInfo already in the holder; a null value clears the field.
        holder.volumeInfo = this.value;
    }
}
