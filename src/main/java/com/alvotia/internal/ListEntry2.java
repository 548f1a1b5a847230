package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class ListEntry2 implements PropertyBinding2 {
    public final String name;
    public final List<CellTowerRecord> values;

    public ListEntry2(String name, ArrayList values) {
        this.name = name;
        this.values = values;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final Object getValue() {
        return values;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final String getName() {
        return name;
    }

    @Override // com.alvotia.internal.PropertyBinding2
    public final void applyTo(ConfigPayloadHolder configData) {
        configData.ipRecords = values;
    }
}
