/*
 * Immutable unlock display data; defaults mean Idle with no texts.
 */
package ralnorel

data class UnlockVehicleState(
    val title: String? = null,
    val subtitle: String? = null,
    val style: Style = Style.Idle
) {
    enum class Style {
        Idle,
        Loading,
        Unlocked
    }
}
