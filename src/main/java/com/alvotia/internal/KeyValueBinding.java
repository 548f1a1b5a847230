/*
 * Pairs a name with a ListsHolder. applyTo assigns that object to the holder's powerInfo field,
 * and getValue returns the same object.
 */
package com.alvotia.internal;

/**
 * Binds a value to its corresponding field in ConfigPayloadHolder.
 */
public final class KeyValueBinding implements PropertyBinding2 {
    public final String name;
    public final ListsHolder value;

    public KeyValueBinding(String identifier, ListsHolder instance) {
        this.name = identifier;
        this.value = instance;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyTo(ConfigPayloadHolder holder) {
        holder.powerInfo = value;
    }
}
