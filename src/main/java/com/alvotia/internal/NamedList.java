package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class NamedList implements StateHolder3 {
    public final String name;
    public final List<StringTriple> items;

    public NamedList(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final void apply(ConfigPayloadHolder payloadCallbacks) {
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
