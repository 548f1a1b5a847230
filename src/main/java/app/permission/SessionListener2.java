package app.permission;

/**
 * A PermissionListener2 that ignores every event; override only the ones you need.
 */
public abstract class SessionListener2 implements PermissionListener2 {

    @Override
    public void onAllPermissionsGranted(Object who) {
    }

    @Override
    public void onPermissionsChecked(Object who) {
    }

    @Override
    public void onPermissionGranted(Object who, String permission) {
    }

    @Override
    public void onPermissionDenied(Object who, String permission) {
    }

    @Override
    public void onPermissionsFailed(Object who) {
    }
}
