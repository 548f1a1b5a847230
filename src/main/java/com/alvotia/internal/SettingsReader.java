/*
 * Reads values from the system, secure and global settings tables through the context's content
 * resolver, and turns any error into null.
 */
package com.alvotia.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }

    /**
     * A key that is not set also yields null, so callers cannot tell a missing key from a failed
     * read.
     */
    public final String getSystemSetting(String key) {
        try {
            ContentResolver resolver = context.getContentResolver();
            return Settings.System.getString(resolver, key);
        } catch (Throwable e) {
            return null;
        }
    }

    public final String getSecureSetting(String key) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), key);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * getInt throws SettingNotFoundException when the value is absent. That exception is caught
     * and returned as null, as is any other error.
     */
    public final Integer getAccessibilityEnabled() {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Global settings live in a table separate from the System and Secure tables.
     */
    public final String getGlobalSetting(String name) {
        try {
            return Settings.Global.getString(context.getContentResolver(), name);
        } catch (Throwable e) {
            return null;
        }
    }
}
