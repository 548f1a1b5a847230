package com.alvotia.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/* Clase encargada de la verificación de permisos del SDK, sobre este caso particular en la
* identificación de si se tienen permiso de localización en segundo plano.
*/
public final class PermissionChecker2 {

    public final Context context;

    public PermissionChecker2(Context context) {
        this.context = context;
    }

    /**
     * Calculate if the app has Background Location granted.
     * @param permissionList - The list of permissions checked below Android Q
     * @return boolean saying if Background Location is granted
     */
    public final boolean hasBackgroundLocation(List<String> permissionList) {
        if (DeviceInfo.isSdkLevelInRange(
                                DeviceInfo.INSTANCE,
                                Build.VERSION_CODES.Q,
                                0, 2
                        )) {
            return isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return permissionList != null
                && permissionList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Checks if a permission is granted to the app
     * @param permission to be checked
     * @return boolean that indicates if the app has the permission granted
     */
    public final boolean isPermissionGranted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
