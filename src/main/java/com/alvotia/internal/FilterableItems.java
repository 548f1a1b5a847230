package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable wrapper over list values.
 */
public final class FilterableItems implements PropertyBinding2 {
    public final String name;
    public final List<AccessPoint> items;
    public final boolean filterEnabled;
    public final ConfigHolder filter;

    /**
     * @param filterEnabled whether list filtering is enabled.
     */
    public FilterableItems(String name, List<AccessPoint> items, boolean filterEnabled) {
        this.name = name;
        this.items = items;
        this.filterEnabled = filterEnabled;
        filter = new ConfigHolder(new MacAddressValidator());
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
    public void applyTo(ConfigPayloadHolder payload) {
        if (filterEnabled && items != null) {
            // keeps entries with a valid address that are connected or have a level of at least -89
            ArrayList<AccessPoint> filtered = new ArrayList<>();
            for (AccessPoint item : items) {
                if (item.getBssid() != null && MacAddressValidator.isValidMacAddress(item) && (item.getPrimary() || item.getRssi() >= -89)) {
                    filtered.add(item);
                }
            }
            payload.wifiScans = filtered;
        } else {
            payload.wifiScans = items;
        }
    }
}
