package app.safety.settings

/**
 * The safety settings status response: first is the profile photo status, second the profile
 * verification status, each with its raw status name.
 */
data class MibeNixStateUi(
    val first: Status,
    val second: Status,
) {
    sealed class Status {
        data class Enabled(val value: String) : Status()
        data class Disabled(val value: String) : Status()
    }
}
