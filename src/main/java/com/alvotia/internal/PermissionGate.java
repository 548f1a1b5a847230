package com.alvotia.internal;

public final class PermissionGate {

    public final AllowList config;

    public PermissionGate(AllowList config) {
        this.config = config;
    }

    public boolean shouldRequest(PendingIntentFlags permission) {
        // The stored flag defaults to true unless the device model is listed (or unknown models count as allowed)
        return permission.isSecure() && config.config.getBoolean(AllowList.KEY, DeviceInfo.model == null || !AllowList.ALLOWED_KEYS.contains(DeviceInfo.model));
    }
}
