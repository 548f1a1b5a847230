/*
 * Returns true only when HMS reports 0, and false on any failure.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil
import timber.log.Timber

object HuaweiUtils {

    @JvmStatic
    fun isHuaweiServicesAvailable(context: Context): Boolean {
        return try {
            try {
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
            } catch (t: Exception) {
                Timber.e(t)
                false
            }
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
            false
        }
    }
}
