package resources

/**
 * Drawables of the app's resources, as the application graph provides them.
 * Nothing reads it: AppDependencies only lists it among its provisions, so it has no members.
 */
interface DrawableResource
