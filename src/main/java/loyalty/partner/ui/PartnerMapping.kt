/*
 * Converts loyalty domain models into this package's UI models. toPartnerDetailUi is the entry
 * point and calls the mappers for terms, type, action and unique code. Each type mapping is a when
 * without else, so a new domain value needs a matching case. The unique code mapping picks its
 * content and availability by priority, and it drops the whole code when neither a code nor a
 * placeholder is set.
 */
package loyalty.partner.ui

import app.collections.immutable.toPersistentList
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerAction
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerToS
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerType
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyToSType
import logging3.loggerOf

internal fun LoyaltyPartnerDetail.toPartnerDetailUi() = LoyaltyPartnerDetailUI(
    logoUrl = logoUrl,
    backgroundColor = backgroundColor,
    description = description,
    instructions = instructions?.mapIndexed { index, instruction ->
        InstructionState(
            stepNumber = index + 1,
            description = instruction
        )
    }?.toPersistentList(),
    action = action?.toPartnerActionUi(),
    caption = caption,
    type = type.toPartnerType(),
    data = data,
    termsOfService = termsOfService.toTermsOfServiceUi(),
    title = title,
    uniqueCodeInfo = uniquePartnerCode?.toUniqueCodeInfo()
)

internal fun LoyaltyPartnerToS.toTermsOfServiceUi() = LoyaltyPartnerToSUI(
    type = type.toTermsType(),
    data = data
)

internal fun LoyaltyPartnerType.toPartnerType() = when (this) {
    LoyaltyPartnerType.CODE -> PartnerType.CODE
    LoyaltyPartnerType.LINK -> PartnerType.LINK
    LoyaltyPartnerType.QR -> PartnerType.QR
    LoyaltyPartnerType.DISCOUNT -> PartnerType.DISCOUNT
    LoyaltyPartnerType.CODE_PER_CLAIM -> PartnerType.CODE_PER_CLAIM
}

internal fun LoyaltyToSType.toTermsType() = when (this) {
    LoyaltyToSType.TEXT -> TermsType.TEXT
    LoyaltyToSType.LINK -> TermsType.LINK
}

/**
 * Loading always starts false; link, text and disclaimer are passed by position, in constructor
 * order.
 */
internal fun LoyaltyPartnerAction.toPartnerActionUi() = LoyaltyPartnerActionUI(
    link, text, disclaimer, loading = false, enabled = enabled
)

/**
 * Returns null after logging an error when both codePlaceholder and code are null; otherwise it
 * returns the content with an availability that may be null.
 */
internal fun LoyaltyPartnerUniqueCode.toUniqueCodeInfo(): UniqueCodeInfo? {
    // A placeholder wins over a real code when both are present.
    val content = when {
        codePlaceholder != null -> UniqueCodeInfo.UniqueCodeContent.Placeholder(codePlaceholder!!)
        code != null -> UniqueCodeInfo.UniqueCodeContent.Code(code!!)
        else -> {
            loggerOf(this).error(
                IllegalArgumentException("Unique code with no code or placeholder"),
                message = "Unique code with no code or placeholder"
            )
            return null
        }
    }

    // Checked in order: a not-available label, then a positive cooldown, then a claim label. For
    // example, with no label and nextClaimInSeconds 30, the result is ClaimCooldown(30), even when
    // a claim label exists; zero or null seconds fall through.
    val availability = when {
        notAvailableLabel != null -> UniqueCodeInfo.UniqueCodeAvailability.NotAvailableLabel(
            notAvailableLabel!!
        )

        (claimAction?.nextClaimInSeconds ?: 0) > 0 ->
            UniqueCodeInfo.UniqueCodeAvailability.ClaimCooldown(claimAction!!.nextClaimInSeconds!!)

        claimAction?.label != null -> UniqueCodeInfo.UniqueCodeAvailability.ClaimLabel(claimAction!!.label)
        else -> null
    }

    return UniqueCodeInfo(content, availability)
}
