/*
 * Reads properties of the current Android user and device through UserManager, with each method
 * answering a single question. Every method first asks DeviceInfo.isSdkLevelInRange with its own
 * level argument and returns null, without calling the platform, when that check fails; any
 * Throwable from the platform call is also turned into null. Callers therefore get true/false (or
 * a count) or null for unknown, and must not read null as false.
 */
package com.alvotia.internal;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public final class UserState {
    public final UserManager userManager;

    public UserState(Context context) {
        // The name "user" is the value of Context.USER_SERVICE, so this fetches the platform
        // UserManager once per instance.
        this.userManager = (UserManager) context.getSystemService("user");
    }

    /**
     * The try covers only the platform call; the level check sits outside it, so an exception from
     * that check propagates to the caller.
     */
    public final Boolean isAdminUser() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isAdminUser());
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Boolean rather than boolean lets null stay distinct from false.
     */
    public final Boolean isDemoUser() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 25, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isDemoUser());
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isProfile() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 33, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isProfile());
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isManagedProfile() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isManagedProfile());
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isQuietModeEnabled() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            // myUserHandle identifies the user this process runs as, so the quiet-mode answer is
            // for that user only.
            UserHandle user = android.os.Process.myUserHandle();
            return Boolean.valueOf(this.userManager.isQuietModeEnabled(user));
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Returns the size of the list from getUserProfiles, under the same null rules as the Boolean
     * methods.
     */
    public final Integer getUserProfileCount() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 21, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            List<UserHandle> userProfiles = this.userManager.getUserProfiles();
            // A null profile list yields null, not 0; an empty list yields 0.
            if (userProfiles != null) {
                return Integer.valueOf(userProfiles.size());
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isSystemUser() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 23, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isSystemUser());
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isUserForeground() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isUserForeground());
        } catch (Throwable unused) {
        }
        return null;
    }

    public final Boolean isUserUnlocked() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(this.userManager.isUserUnlocked());
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Static, like supportsMultipleUsers, because the platform call is a static UserManager method
     * and needs no instance.
     */
    public static Boolean isHeadlessSystemUser() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(UserManager.isHeadlessSystemUserMode());
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Reports a device-wide capability rather than a property of the current user.
     */
    public static Boolean supportsMultipleUsers() {
        boolean isSdkLevelInRange = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2);
        if (!isSdkLevelInRange) {
            return null;
        }
        try {
            return Boolean.valueOf(UserManager.supportsMultipleUsers());
        } catch (Throwable unused) {
        }
        return null;
    }
}
