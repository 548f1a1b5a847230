/*
 * Named binding that holds a build-info list. Applying it writes the list into the holder's
 * buildInfo field, replacing whatever value was there before.
 */
package com.alvotia.internal;

public final class BuildInfoEntry implements PropertyBinding2 {
    public final String entryName;
    public final NamedList2 value;

    public BuildInfoEntry(String name, NamedList2 namedList) {
        this.entryName = name;
        this.value = namedList;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String getName() {
        return this.entryName;
    }

    @Override
    public void applyTo(ConfigPayloadHolder configPayloadHolder) {
        configPayloadHolder.buildInfo = this.value;
    }
}
