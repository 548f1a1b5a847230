package app.ads

import analytics2.AnalyticsTracker
import app.configuration.AppConfiguration

class ToggleResourceAction(
    private val resource: AppConfiguration,
    private val analyticsService: AnalyticsTracker,
) : Action2 {
    // Sets the flag on the first run and reports whether this was the first open.
    override fun execute() {
        // Holds hasRunBefore() read before the write, so the first run reports isFirstOpen true.
        val wasFirstOpen = resource.hasRunBefore()
        if (!wasFirstOpen) {
            resource.setHasRunBefore(true)
        }

        analyticsService.onFirstOpen(firstOpen = !wasFirstOpen)
    }
}
