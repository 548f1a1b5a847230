package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import xv0.a_2

object GoogleUtils {

    @JvmStatic
    fun isGoogleServicesAvailable(context: Context): Boolean {
        return try {
            try {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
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
