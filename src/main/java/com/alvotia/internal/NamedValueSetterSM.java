/*
 * Binds a name to a ResultBatch value and, when applied, stores that value in the holder's
 * calendarInfo field.
 */
package com.alvotia.internal;

public final class NamedValueSetterSM implements PropertyBinding2 {
    public final String name;
    public final ResultBatch value;

    public NamedValueSetterSM(String name, ResultBatch resultBatch) {
        this.name = name;
        this.value = resultBatch;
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
        // Overwrites any calendarInfo already in the holder; a null value clears the field.
        holder.calendarInfo = this.value;
    }
}
