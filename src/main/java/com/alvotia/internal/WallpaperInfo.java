/*
 * Reads two wallpaper properties: an id and a drawable fingerprint. Each returns null when its SDK
 * range check fails or the platform call throws.
 */
package com.alvotia.internal;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class WallpaperInfo {

    public final PermissionChecker2 permissions;
    public final WallpaperManager wallpaperManager;

    public WallpaperInfo(Context context, PermissionChecker2 permissions) {
        super();
        this.permissions = permissions;
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }

    public final Integer getWallpaperId() {
        // Any Throwable from the platform call becomes null instead of reaching the caller.
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            try {
                return this.wallpaperManager.getWallpaperId(1);
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final String getWallpaperHash() {
        // The hash path also needs READ_EXTERNAL_STORAGE to be granted. getDrawable loads the
        // wallpaper image, and a null drawable gives a null hash.
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 0, 32, 1) && this.permissions.isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            String imageHash;

            try {
                Drawable wallpaperDrawable = this.wallpaperManager.getDrawable();
                if (wallpaperDrawable != null) {
                    imageHash = DrawableFingerprinter.fingerprint(wallpaperDrawable);
                } else {
                    imageHash = null;
                }
            } catch (Throwable e) {
                // forgetLoadedWallpaper runs on both the failure path and the success path, so the
                // loaded image is released however fingerprinting ends.
                this.wallpaperManager.forgetLoadedWallpaper();
                return null;
            }

            this.wallpaperManager.forgetLoadedWallpaper();
            return imageHash;
        } else {
            return null;
        }
    }
}
