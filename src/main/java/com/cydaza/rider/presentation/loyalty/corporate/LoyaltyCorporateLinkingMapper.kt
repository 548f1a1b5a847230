/*
 * Turns a domain linking record into view state by deriving the screen's flags from its status.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateLinking
import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateStatus

/**
 * AVAILABLE sets both enableEdit and unlinkedAccount, while UNAVAILABLE sets only unlinkedAccount;
 * the request flags and linkingStatus stay at their defaults.
 */
fun LoyaltyCorporateLinking.toViewState() =
    CorporateLinkAccountViewState(
        contentType = CorporateLinkAccountViewState.ContentType.DATA,
        email = email,
        enableEdit = status == LoyaltyCorporateStatus.AVAILABLE,
        linkedAccount = status == LoyaltyCorporateStatus.LINKED,
        pendingVerification = status == LoyaltyCorporateStatus.PENDING_VERIFICATION,
        unlinkedAccount = status == LoyaltyCorporateStatus.UNAVAILABLE ||
                status == LoyaltyCorporateStatus.AVAILABLE
    )
