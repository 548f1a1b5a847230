package permissions

/**
 * Type of UserComponent.permissionRequestSource. Nothing reads it through the user graph and no caller uses a
 * member of it, so it declares none.
 */
interface PermissionRequestSource
