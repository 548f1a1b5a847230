/*
 * Pairs a name with a StringIntPair. applyTo assigns it to the holder's audioInfo field, and
 * getValue returns it unchanged.
 */
package com.alvotia.internal;

public final class ObjectEntry implements PropertyBinding2 {
    public final String name;
    public final StringIntPair data;

    public ObjectEntry(String identifier, StringIntPair instance) {
        this.name = identifier;
        this.data = instance;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void applyTo(ConfigPayloadHolder holder) {
        holder.audioInfo = data;
    }

    @Override
    public String getName() {
        return name;
    }
}
