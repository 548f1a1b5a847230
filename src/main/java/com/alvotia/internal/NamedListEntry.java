/*
 * Binds a name to a list of StringPair2 items as a PropertyBinding2: getValue returns the list
 * itself, and applyTo stores that same list reference into the holder's sensorEvents field,
 * replacing its previous value.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class NamedListEntry implements PropertyBinding2 {

    public final String name;

    public final List<StringPair2> items;

    /**
     * The list is kept by reference, so later changes by the caller show through items and any
     * holder it was applied to.
     */
    public NamedListEntry(String str, ArrayList arrayList) {
        this.name = str;
        this.items = arrayList;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return this.items;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return this.name;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder optionGroup) {
        optionGroup.sensorEvents = this.items;
    }
}
