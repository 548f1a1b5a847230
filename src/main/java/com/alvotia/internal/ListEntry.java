/*
 * Holds a name and a list of TimedKey items. applyTo stores that same list reference in the
 * holder's notifications field, so later changes to the list are visible through the holder.
 */
package com.alvotia.internal;

import java.util.List;

/**
 * Binds a list-typed value to its corresponding field in ConfigPayloadHolder.
 */
public final class ListEntry implements PropertyBinding2 {
    public final String name;
    public final List<TimedKey> items;

    public ListEntry(String identifier, List<TimedKey> instance) {
        this.name = identifier;
        this.items = instance;
    }

    @Override
    public Object getValue() {
        return items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyTo(ConfigPayloadHolder holder) {
        holder.notifications = items;
    }
}
