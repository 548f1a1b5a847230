/*
 * Vehicle kinds keyed by lowercase raw strings. fromRawValue returns null for input that does not
 * match exactly, including a difference in case.
 */
package app.assets

enum class VehicleType(val rawValue: String) {

    MOPED("moped"),
    SCOOTER("scooter"),
    CAR("car");

    companion object {
        fun fromRawValue(type: String) = values().find { it.rawValue == type }
    }
}
