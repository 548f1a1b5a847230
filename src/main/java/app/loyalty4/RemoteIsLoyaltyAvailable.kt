/*
 * Decides whether loyalty is available from a remote boolean setting and, only when that setting
 * is on, from the loyalty status.
 */
package app.loyalty4

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

internal class RemoteIsLoyaltyAvailable(
    private val resource: LoyaltyUseCase,
    private val getRemoteSettings: RemoteSettingsReader
) : IsLoyaltyAvailable {

    override fun execute(): a0_2<Boolean> =
        a0_2.fromCallable { getRemoteSettings.getBooleanSetting(RemoteSettingKey.LOYALTY_PROGRAM_ENABLED) }
            .flatMap { isEnabled ->
                if (isEnabled) {
                    // Availability needs both status.enabled and a non-empty benefits list; for
                    // example, enabled with no benefits gives false. Errors are not caught here.
                    resource.getLoyaltyStatus()
                        .map { it.enabled && it.benefits.isNotEmpty() }
                } else {
                    a0_2.just(false)
                }
            }
}
