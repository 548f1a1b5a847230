package loyalty.partner.ui

import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyUniqueCodeClaimAction
import loyalty.partner.ui.UniqueCodeInfo.UniqueCodeAvailability
import loyalty.partner.ui.UniqueCodeInfo.UniqueCodeContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Job 32 (loyalty club: a partner's detail, LoyaltyPartnerBasePresenter): how a partner's unique code is shown
 * (toUniqueCodeInfo): a placeholder before the code itself, and its availability in order: a "not available"
 * label, then a claim cooldown with the seconds left, then the claim label; with neither code nor placeholder,
 * no unique code at all.
 */
class UniqueCodeInfoMappingTest {

    private fun info(code: String? = "CYD-4821", placeholder: String? = null, claim: LoyaltyUniqueCodeClaimAction? = null,
                     notAvailable: String? = null) = LoyaltyPartnerUniqueCode(code, placeholder, claim, notAvailable).toUniqueCodeInfo()

    @Test
    fun aPlaceholderIsShownBeforeTheCodeAndNotAvailableBeforeAnyClaim() {
        assertEquals(UniqueCodeInfo(UniqueCodeContent.Placeholder("••••"), UniqueCodeAvailability.NotAvailableLabel("Sold out")),
            info(placeholder = "••••", claim = LoyaltyUniqueCodeClaimAction("Get a code", 3600), notAvailable = "Sold out"))
    }

    @Test
    fun aCodeInItsClaimCooldownShowsTheSecondsLeft() {
        assertEquals(UniqueCodeInfo(UniqueCodeContent.Code("CYD-4821"), UniqueCodeAvailability.ClaimCooldown(3600)),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a code", 3600)))
    }

    @Test
    fun aClaimWithNoCooldownLeftShowsItsLabel() {
        assertEquals(UniqueCodeAvailability.ClaimLabel("Get a new code"),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a new code", 0))!!.availability)
        assertEquals(UniqueCodeAvailability.ClaimLabel("Get a new code"),
            info(claim = LoyaltyUniqueCodeClaimAction("Get a new code", null))!!.availability)
        assertNull(info()!!.availability)
    }

    @Test
    fun withNeitherCodeNorPlaceholderNoUniqueCodeIsShown() {
        assertNull(info(code = null, claim = LoyaltyUniqueCodeClaimAction("Get a code", null)))
    }
}
