package com.alvotia.internal

import android.Manifest

/** Lê as permissões declaradas do pacote e o estado de permissões via PermissionChecker2. */
internal class PermissionSnapshotProvider(
    private val signalSource: PackageInfoProvider,
    private val permissionChecker: PermissionChecker2,
) : Callbacks<TimeWindow> {
    /**
     * Name is resolved from the catalog on first access only.
     */
    override val name: String by lazy { LazyStringCatalog.permissionSnapshotName }
    private val permissionBits = PermissionBitmask()

    /**
     * Any exception thrown while reading reaches k as a failed Result through runCatching.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        runCatching {
            val pkg = signalSource.getCachedPackage()
            val perms = pkg?.permissions
            // With no cached package or no declared permissions, the mask stays 0.
            var mask = 0L
            if (perms != null) {
                // Um bit por permissão do catálogo, na ordem do catálogo, quando o pacote a declara.
                PermissionBitmask.names.forEachIndexed { index, permission ->
                    if (perms.contains(permission)) {
                        // Bit index follows catalog order, so the catalog must hold at most 64
                        // names.
                        mask = mask or (1L shl index)
                    }
                }
            }

            val fineLocation = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocation = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            val backgroundLocation = permissionChecker.hasBackgroundLocation(perms)
            val phoneState = permissionChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
            // Bits are fine 1, coarse 2, background 4, phone state 8; fine plus phone state gives
            // 9.
            val locationState =
                (if (fineLocation) 1L else 0L) or
                    (if (coarseLocation) 2L else 0L) or
                    (if (backgroundLocation) 4L else 0L) or
                    (if (phoneState) 8L else 0L)

            FieldValue(name, TimeWindow(mask, locationState))
        }
            .also(k)
    }
}
