package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class NamedList implements PropertyBinding2 {
    public final String name;
    public final List<StringTriple> items;

    public NamedList(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder payloadCallbacks) {
        payloadCallbacks.sessions = items;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getValue() {
        return items;
    }
}
