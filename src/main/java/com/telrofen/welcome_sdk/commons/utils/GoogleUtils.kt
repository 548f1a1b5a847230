package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import timber.log.Timber

object GoogleUtils {

    @JvmStatic
    fun isGoogleServicesAvailable(context: Context): Boolean {
        return try {
            try {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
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
