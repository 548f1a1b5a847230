package com.alvotia.internal;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

/**
 * Every getter returns null instead of throwing, whether it was skipped by an SDK gate or failed.
 * null therefore means unknown, never zero or false.
 */
public final class StorageInfo {

    public static Long getTotalStorageBytes() {
        try {
            final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Block count times block size, in bytes, computed as long. For example, 1,000,000
            // blocks of 4096 bytes give 4,096,000,000.
            return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        }
        catch (final Throwable t) {
            return null;
        }
    }

    public static Long getDownloadCacheCreationTime() {
        Label_0048: {
            // java.nio.file is available only from SDK level 26, so older devices get null. A null
            // creation time also gives null.
            if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2)) {
                break Label_0048;
            }
            try {
                final FileTime creationTime = Files.readAttributes(Paths.get(Environment.getDownloadCacheDirectory().getPath(), new String[0]), BasicFileAttributes.class, new LinkOption[0]).creationTime();
                if (creationTime != null) {
                    return creationTime.toMillis();
                }
                return null;
            }
            catch (final Throwable t) {
                return null;
            }
        }
        return null;
    }

    public static Boolean isExternalStorageEmulated() {
        try {
            return Environment.isExternalStorageEmulated();
        }
        catch (final Throwable t) {
            return null;
        }
    }

    public static Long getAvailableStorageBytes() {
        try {
            final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Counts only the blocks available to applications, so the result can be smaller than
            // the free space.
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        }
        catch (final Throwable t) {
            return null;
        }
    }

    public static Boolean isExternalStorageDirPresent() {
        Label_0094: {
            // Gated by an upper SDK bound of 28. Outside that range the result is null.
            if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 0, 28, 1)) {
                break Label_0094;
            }
            try {
                final StringBuilder sb = new StringBuilder();
                final File externalStorageDirectory = Environment.getExternalStorageDirectory();
                final char separatorChar = File.separatorChar;
                sb.append(externalStorageDirectory);
                sb.append(separatorChar);
                // Only the existence of this two-segment path under external storage is reported.
                sb.append(LazyStrings.firstPathSegment.getValue());
                sb.append(separatorChar);
                sb.append(LazyStrings.secondPathSegment.getValue());
                return new File(sb.toString()).exists();
            }
            catch (final Throwable t) {
                return null;
            }
        }
        return null;
    }

    public static Long getExternalStorageCreationTime() {
        Label_0048: {
            if (!DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 26, 0, 2)) {
                break Label_0048;
            }
            try {
                final FileTime creationTime = Files.readAttributes(Paths.get(Environment.getExternalStorageDirectory().getPath(), new String[0]), BasicFileAttributes.class, new LinkOption[0]).creationTime();
                if (creationTime != null) {
                    return creationTime.toMillis();
                }
                return null;
            }
            catch (final Throwable t) {
                return null;
            }
        }
        return null;
    }
}
