/*
 * Credit availability states with string values; fromEnabled maps true to ENABLED, false to
 * DISABLED.
 */
package app.credit.usecase

enum class AvailabilityState(val value: String) {
	ENABLED("on"),
	DISABLED("off"),
	UNAVAILABLE("not_available");

	companion object {
		fun fromEnabled(enabled: Boolean): AvailabilityState {
			return if (enabled) {
				ENABLED
			} else {
				DISABLED
			}
		}
	}
}
