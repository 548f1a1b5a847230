package z4

import android.Manifest
import android.os.Build

/**
 * The runtime permission that reading the device's screenshots needs.
 */
class PermissionProvider {
    object Default {
        fun permission(): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
