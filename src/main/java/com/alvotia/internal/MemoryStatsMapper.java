/*
 * Reads totalMem in every case, and advertisedMem only from API 34 (UPSIDE_DOWN_CAKE), where that
 * field exists; on older devices the second LongRange value is null.
 */
package com.alvotia.internal;

import android.app.ActivityManager;
import android.os.Build;

/**
 * Maps a {@link android.app.ActivityManager.MemoryInfo} object to a
 * LongRange of total and advertised memory.
 */
public final class MemoryStatsMapper implements Converter2 {

  @Override
  public final Object convert(Object obj) {
    // The cast throws ClassCastException for any other input type.
    return toMemoryStats((ActivityManager.MemoryInfo) obj);
  }


  public static LongRange toMemoryStats(ActivityManager.MemoryInfo memoryInfo) {
    Long advertisedMem =
        DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, 0, 2)
            ? Long.valueOf(memoryInfo.advertisedMem)
            : null;

    return new LongRange(
        Long.valueOf(memoryInfo.totalMem),
        advertisedMem
        );
  }
}
