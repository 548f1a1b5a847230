/*
 * Resolves the target progress of a banner from an optional explicit state.
 */
package banner5

import app.sliderbanner.BannerState as BannerExpandState

object BannerStateUtils {
    fun stateTargetOrDefault(explicitBannerState: BannerExpandState?, defaultTarget: Float): Float = resolveStateTarget(explicitBannerState, defaultTarget)

    private fun resolveStateTarget(explicitBannerState: BannerExpandState?, defaultTarget: Float): Float {
        // A null explicit state gives defaultTarget, so null with 1.0f returns 1.0f.
        return explicitBannerState?.stateTarget ?: defaultTarget
    }
}
