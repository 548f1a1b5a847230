/*
 * Named capture stages; fromName returns null unless a name matches exactly, case included.
 */
package app.selfie.verification

enum class SelfieStep {
    SETUP_SESSION, ID_SCAN_FRONT, ID_SCAN_BACK, PROCESS_ID, FACE_SCAN, FACE_MATCH, GET_USER_SCORE, FINISH;

    companion object {
        fun fromName(name: String): SelfieStep? = values().firstOrNull { it.name == name }
    }
}
