/*
 * Groups Android manifest permission names into the fixed sets that the requesters check and
 * request together. A request for one object always covers its whole list. Callers that take the
 * first or only entry depend on the order of each list.
 */
package com.cydaza.rider.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

sealed class AppPermission(val permissions: List<String>) {
    object CameraPermission : AppPermission(listOf(Manifest.permission.CAMERA))

    /**
     * This set needs API level O because READ_PHONE_NUMBERS only exists from that level.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    object AudioAndPhonePermissions : AppPermission(
        listOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE,
        ),
    )

    /**
     * Fine is listed before coarse. The location request still reports GRANTED when only coarse is
     * granted.
     */
    object LocationPermissions : AppPermission(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ),
    )

    object CoarseLocationPermission : AppPermission(listOf(Manifest.permission.ACCESS_COARSE_LOCATION))
    object FineLocationPermission : AppPermission(listOf(Manifest.permission.ACCESS_FINE_LOCATION))

    object NotificationPermission : AppPermission(listOf(Manifest.permission.POST_NOTIFICATIONS))

    object ContactsPermission : AppPermission(listOf(Manifest.permission.READ_CONTACTS))

}
