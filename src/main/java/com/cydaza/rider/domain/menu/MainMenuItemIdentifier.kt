/*
 * Gives each main-menu entry a fixed string id and an integer priority, as a closed set of
 * singleton objects plus an open Custom case for other ids. Priorities have gaps and run from -1
 * (NewJourney) to 101 (Footer).
 */
package com.cydaza.rider.domain.menu

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class MainMenuItemIdentifier(val id: String, val priority: Int) {
    @DontObfuscate
    data object Activity : MainMenuItemIdentifier("JOURNEYS_ITEM", 0)
    @DontObfuscate
    data object MyAccount : MainMenuItemIdentifier("MY_ACCOUNT_ITEM", 1)
    @DontObfuscate
    data object IxvoRix : MainMenuItemIdentifier("BETA_UPDATE", 2)
    @DontObfuscate
    data object Payment : MainMenuItemIdentifier("PAYMENT_ITEM", 3)
    @DontObfuscate
    data object Safety : MainMenuItemIdentifier("SAFETY_ITEM", 4)
    @DontObfuscate
    data object WorkProfile : MainMenuItemIdentifier("WORK_PROFILE", 5)
    @DontObfuscate
    data object MyConsumption : MainMenuItemIdentifier("MY_CONSUMPTION_ITEM", 7)

    @DontObfuscate
    data object Loyalty : MainMenuItemIdentifier("CABIFYCLUB_ITEM", 9) {
        /**
         * Each tier's id is Loyalty's id plus a suffix, so the bronze tier gets Loyalty.id +
         * "_bronze". All three tiers reuse Loyalty's priority of 9, so they tie with Loyalty and
         * with each other.
         */
        data object Bronze : MainMenuItemIdentifier("${Loyalty.id}_bronze", Loyalty.priority)
        data object Silver : MainMenuItemIdentifier("${Loyalty.id}_silver", Loyalty.priority)
        data object Gold : MainMenuItemIdentifier("${Loyalty.id}_gold", Loyalty.priority)
    }

    @DontObfuscate
    data object Credit : MainMenuItemIdentifier("credit_item", 13)
    @DontObfuscate
    data object Help : MainMenuItemIdentifier("HELP_ITEM", 14)

    @DontObfuscate
    data object Admin : MainMenuItemIdentifier("ADMIN_ITEM", 100)
    @DontObfuscate
    data object Footer : MainMenuItemIdentifier("FOOTER_ITEM", 101)
    @DontObfuscate
    class Custom(id: String, customPriority: Int = DEFAULT_CUSTOM_PRIORITY) : MainMenuItemIdentifier(id, customPriority)

    @DontObfuscate
    data object NewJourney : MainMenuItemIdentifier("ORDER_AGAIN", -1)

    companion object {
        const val DEFAULT_CUSTOM_PRIORITY: Int = 99
    }
}
