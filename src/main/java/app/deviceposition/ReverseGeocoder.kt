package app.deviceposition

/**
 * A source that turns a device position into an address; Geocoder2 wraps the platform Geocoder
 * under this type.
 */
interface ReverseGeocoder
