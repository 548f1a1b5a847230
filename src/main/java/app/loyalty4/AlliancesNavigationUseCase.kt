/*
 * Resolves where the Allies entry leads. If the ALLIANCES benefit is enabled, it goes to the
 * loyalty screen. Otherwise it goes to a web link read from remote settings, or it takes no
 * action.
 */
package app.loyalty4

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.util.isNotNullOrBlank
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import loyalty4.LoyaltyAction
import logging3.logger
import io.reactivex.Single as a0_2

internal class AlliancesNavigationUseCase(
    private val isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
    private val remoteSettingsResource: RemoteSettingsRepository,
) : AlliancesNavigationSource {

    override fun execute(): a0_2<LoyaltyAction> {
        // Errors from the benefit check or the settings read are logged and then replaced with
        // None, so this Single never emits an error.
        return isLoyaltyBenefitEnabled.isBenefitEnabled(LoyaltyBenefit.ALLIANCES)
            .flatMap { enabled ->
                if (enabled) {
                    a0_2.just(LoyaltyAction.Loyalty)
                } else {
                    // The URL is only read when the benefit is off. A URL that fails
                    // isNotNullOrBlank maps to None instead of a WebLink.
                    fetchDiscountUrl().map { url ->
                        if (url.isNotNullOrBlank()) {
                            LoyaltyAction.WebLink(url)
                        } else {
                            LoyaltyAction.None
                        }
                    }
                }
            }
            .doOnError { logger().error(it, "Error getting alliances navigation target") }
            .onErrorReturnItem(LoyaltyAction.None)
    }

    /**
     * fromCallable delays the settings read until subscription and turns a thrown exception into
     * an error signal, which the chain above handles.
     */
    private fun fetchDiscountUrl() = a0_2.fromCallable {
        remoteSettingsResource.getStringSetting(RemoteSettingKey.ALLIES_DISCOUNT_URL)
    }
}
