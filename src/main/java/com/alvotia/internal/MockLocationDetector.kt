package com.alvotia.internal

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

internal class MockLocationDetector(
    private val context: Context,
    private val settings: SettingsReader
) {
    /**
     * This method will check if it's possible to get the mock setting from
     * the [AppOpsManager], that is only available from API level 23.
     * If device's API is below than 23,
     * this method will read the mock location setting through [settings].
     */
    fun getIsMockLocationEnabled(): Boolean {
        return if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 23, 0, 2)) {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val op = AppOpsManager.OPSTR_MOCK_LOCATION
            val uid = Process.myUid()
            // Only MODE_ALLOWED counts as enabled; every other mode reads as disabled.
            ops.checkOpNoThrow(op, uid, context.packageName) == AppOpsManager.MODE_ALLOWED
        } else {
            // Any value but "0", null included, counts as enabled.
            settings.getSecureSetting("mock_location") != "0"
        }
    }
}
