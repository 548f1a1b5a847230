/*
 * Lists the verification profiles with their API key strings.
 */
package app.documents.verification

enum class VerificationProfile(val rawValue: String) {
    DriveMovoScooter("movo_scooter"),
    DriveMovoMoped("movo_moped"),
    DriveWibleCar("wible_car"),
    CooltraMoped("cooltra_moped"),
    All("all");
    companion object {

        /**
         * Any unmatched string, such as "car", maps to All, and so does "all" itself through the
         * else branch.
         */
        fun fromRawValue(type: String) = when (type) {
            DriveMovoScooter.rawValue -> DriveMovoScooter
            DriveMovoMoped.rawValue -> DriveMovoMoped
            DriveWibleCar.rawValue -> DriveWibleCar
            CooltraMoped.rawValue -> CooltraMoped
            else -> All
        }
    }
}
