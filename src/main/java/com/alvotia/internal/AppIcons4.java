/*
 * Converts a battery-status Intent into a SensorConfig. convert casts its input to Intent and
 * hands it to parseBatteryIntent, which reads each extra with a fallback default.
 */
package com.alvotia.internal;

import android.content.Intent;

public final class AppIcons4 implements Converter2 {
   @Override
   public final Object convert(Object input) {
      return parseBatteryIntent((Intent)input);
   }

   public static SensorConfig parseBatteryIntent(Intent intent) {
      boolean present = intent.getBooleanExtra("present", false);
      int status = intent.getIntExtra("status", -1);
      // Status 2 (charging) and 5 (full) both count as charging. A missing status defaults to -1
      // and gives false.
      boolean charging = status == 2 || status == 5;
      int plugged = intent.getIntExtra("plugged", 0);
      int health = intent.getIntExtra("health", 0);
      int level = intent.getIntExtra("level", -1);
      int scale = intent.getIntExtra("scale", -1);
      // The raw extra is in tenths of a degree, e.g. 312 becomes 31.2. A missing extra gives 0.0.
      double temperature = (double)intent.getIntExtra("temperature", 0) / 10.0;
      int voltage = intent.getIntExtra("voltage", 0);
      String technology = intent.getStringExtra("technology");
      Object cycleCount;
      // Cycle count is read only when the SDK check for level 34 passes. The -1 default marks an
      // absent extra and becomes null.
      if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 34, 0, 2)) {
         int apiCycleCount = intent.getIntExtra("android.os.extra.CYCLE_COUNT", -1);
         if (apiCycleCount != -1) {
            cycleCount = apiCycleCount;
         } else {
            cycleCount = null;
         }
      } else {
         cycleCount = null;
      }

      return new SensorConfig(present, charging, plugged, health, level, scale, temperature, voltage, technology, (Integer)cycleCount);
   }
}
