package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.huawei.hms.api.HuaweiMobileServicesUtil
import xv0.a_2

object HuaweiUtils {

    @JvmStatic
    fun isHuaweiServicesAvailable(context: Context): Boolean {
        return try {
            try {
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0
            } catch (t: Exception) {
                a_2.a.e(t)
                false
            }
        } catch (e: NoClassDefFoundError) {
            a_2.a.e(e)
            false
        }
    }
}
