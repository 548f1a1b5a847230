package app.permission;

/**
 * Told by a camera fragment how its runtime permission check goes. who is the fragment that ran
 * the check.
 */
public interface PermissionListener2 {

    void onAllPermissionsGranted(Object who);

    /** The permissions were checked and some are missing, so they will be requested. */
    void onPermissionsChecked(Object who);

    void onPermissionGranted(Object who, String permission);

    void onPermissionDenied(Object who, String permission);

    /** The request came back incomplete (fewer results than permissions asked for). */
    void onPermissionsFailed(Object who);
}
