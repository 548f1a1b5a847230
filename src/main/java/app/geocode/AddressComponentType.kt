/*
 * Pairs each address part with the type tag that PlaceMapper looks for in a place's address
 * components.
 */
package app.geocode

internal enum class AddressComponentType(val value: String) {
    ADDRESS("route"),
    NUMBER("street_number"),
    CITY("locality"),
    COUNTRY("country"),
    POSTAL_CODE("postal_code")
}
