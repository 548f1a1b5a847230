/*
 * Opens a MediaDrm session for a fixed scheme UUID and hands it to a caller-supplied accessor that
 * reads one string property. The session is then released and the value returned, or null if any
 * step fails.
 */
package com.alvotia.internal;

import android.media.MediaDrm;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class MediaDrmProperties {
    public static final UUID DRM_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    public static String readDrmProperty(Function1 accessor) {
        try {
            // Construction throws when the scheme is unsupported, and that throw lands in the
            // outer catch and yields null.
            MediaDrm drm = new MediaDrm(DRM_UUID);
            try {
                // The accessor's result is cast to String, so a result of another type counts as a
                // failure: it returns null after the release.
                String value = (String) accessor.invoke(drm);
                try {
                    // Release errors are swallowed so that they never hide a value that was
                    // already read.
                    if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
                        drm.release();
                    } else {
                        drm.release();
                    }
                } catch (Throwable t) {
                    // ignore release errors
                }
                return value;
            } catch (Throwable invokeError) {
                // Even when reading fails, the session is released before null is returned.
                try {
                    if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
                        drm.release();
                    } else {
                        drm.release();
                    }
                } catch (Throwable cleanupError) {
                    // ignore
                }
                return null;
            }
        } catch (Throwable creationError) {
            return null;
        }
    }
}
