package com.telrofen.welcome_sdk.commons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/**
 * Tells the permission onboarding whether the camera permission was already asked for and is
 * still refused (then only the system settings can grant it), and records each request.
 */
internal class PermissionManager(
    private val context: Context,
    private val repository: IncodeWelcomeRepository,
) {
    fun shouldShowSettingsFallback(): Boolean =
        repository.isCameraPermissionRequested() &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    fun onPermissionRequestCompleted() {
        repository.setCameraPermissionRequested(true)
    }
}
