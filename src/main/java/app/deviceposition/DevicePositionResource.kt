package app.deviceposition

/** The device position and the state of its location service. */
interface DevicePositionResource : DevicePositionSource
