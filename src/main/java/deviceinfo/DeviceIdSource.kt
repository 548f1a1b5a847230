package deviceinfo

/**
 * The device identifier, as the application graph provides it.
 * Nothing reads it: AppDependencies only lists it among its provisions, so it has no members.
 */
interface DeviceIdSource
