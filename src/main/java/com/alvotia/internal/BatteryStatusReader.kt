package com.alvotia.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Helper wrapper around [AppIcons4]. */
internal class BatteryStatusReader(context: Context) {
    private val helper = AppIcons4()
    private val batteryIntent = ReceiverRegistrar.registerReceiver(context, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    /**
     * Parsing waits until first access; a null intent gives a null status.
     */
    val statusLazy = lazy { batteryIntent?.let<Intent, SensorConfig?> { AppIcons4.parseBatteryIntent(it) } }
}
