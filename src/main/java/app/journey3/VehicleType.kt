/*
 * Matches a string against each vehicle constant's lowercased name; there is no trimming, so null
 * or unmatched input yields null.
 */
package app.journey3

import app.util.toLowerCaseDefaultLocale as toLowerCaseLocale

enum class VehicleType {
    CAR,
    MOPED,
    SCOOTER;

    companion object {

        fun fromName(type: String?): VehicleType? {
            return values().firstOrNull { it.name.toLowerCaseLocale() == type }
        }
    }
}
