/*
 * Each dispatch reads the global boot count when DeviceInfo's SDK-level check passes, otherwise
 * null, and hands the named value, or any thrown error, to the callback as a Result.
 */
package com.alvotia.internal

import android.provider.Settings

internal class BootSessionProvider(
  private val prefs: SettingsReader
) : Callbacks<String> {

  private val sessionIdLazy: Lazy<String> = lazy(BootSessionIdSupplier)

  override val name: String by sessionIdLazy

  override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
    k.invoke(runCatching {
      val bootCount = if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
        prefs.getGlobalSetting(Settings.Global.BOOT_COUNT)
      } else {
        null
      }
      NamedValue(name, bootCount, ActionAdapter(BootCountSource(bootCount)))
    })
  }
}
