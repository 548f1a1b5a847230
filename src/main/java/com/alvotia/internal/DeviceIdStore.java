package com.alvotia.internal;

import java.util.UUID;

public final class DeviceIdStore {
    public static final String DEVICE_ID = (String) LazyStrings.deviceIdKey.getValue();
    public static String getOrCreateId() {
        String name = PreferenceStore.PREFS_NAME;
        String id = PreferenceStore.readSecure(DEVICE_ID);

        if (id == null) {
            id = UUID.randomUUID().toString();
            PreferenceStore.writeSecure(DEVICE_ID, id);
        }

        return id;
    }
}
