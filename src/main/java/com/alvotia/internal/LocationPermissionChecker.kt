package com.alvotia.internal

internal class LocationPermissionChecker(
    private val config: RemoteConfig,
    private val packageInfoProvider: PackageInfoProvider,
    private val permissionChecker: PermissionChecker2,
    private val modeProvider: LevelResolver,
) {
    /**
     * In Primary mode, background location is also required unless the remote flag is false and
     * DeviceInfo.isSdkLevelInRange(29) holds. Secondary mode needs only fine or coarse.
     */
    fun canAccessLocation(): Boolean {
        return when (modeProvider.resolve()) {
            Endpoint.Primary -> {
                // The flag defaults to true when it is absent, so the stricter background check
                // applies by default.
                if (!config.getBoolean(PROVIDER_KEY, true) && DeviceInfo.isSdkLevelInRange(29)) {
                    permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                } else {
                    (permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION))
                            && permissionChecker.hasBackgroundLocation(packageInfoProvider.getCachedPackage()?.permissions)
                }
            }

            Endpoint.Secondary -> {
                permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        || permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }

    /**
     * These are the same rules as canAccessLocation, but only ACCESS_FINE_LOCATION counts, so
     * coarse alone always yields false.
     */
    fun canAccessPreciseLocation(): Boolean {
        return when (modeProvider.resolve()) {
            Endpoint.Primary -> {
                if (!config.getBoolean(PROVIDER_KEY, true) && DeviceInfo.isSdkLevelInRange(29)) {
                    permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    // When there is no cached package, null permissions are passed on, and
                    // hasBackgroundLocation alone decides the result.
                    permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            && permissionChecker.hasBackgroundLocation(packageInfoProvider.getCachedPackage()?.permissions)
                }
            }

            Endpoint.Secondary -> {
                permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private companion object {
        /**
         * Resolved once, when the companion is first initialized.
         */
        val PROVIDER_KEY: String = LazyStringCatalog.providerKey.value
    }
}
