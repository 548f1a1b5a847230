/*
 * One-shot UI actions for the corporate account linking screen, each a singleton reporting a link,
 * unlink or email outcome.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import app.mvi.UiAction

sealed interface CorporateLinkAccountEvent : UiAction {
    data object LinkSuccess : CorporateLinkAccountEvent
    data object UnLinkSuccess : CorporateLinkAccountEvent
    data object ErrorSendingEmail : CorporateLinkAccountEvent
    data object ResendEmailSuccess : CorporateLinkAccountEvent
    data object ErrorUnLinkingAccount : CorporateLinkAccountEvent
}
